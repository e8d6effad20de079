/*
 * Applies each FieldIndex it receives to a fixed IndexManager as a Firestore Consumer: kind 0 adds
 * the index and any other kind deletes it.
 */
package firestore.callbacks;

import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

public final class FieldIndexConsumer implements Consumer {
  public final IndexManager indexManager;
  public final int kind;

  public FieldIndexConsumer(IndexManager indexManager, int kind) {
    this.kind = kind;
    this.indexManager = indexManager;
  }

  @Override
  public final void accept(Object value) {
    int kind = this.kind;
    IndexManager indexManager = this.indexManager;
    // A value that is not a FieldIndex throws ClassCastException before either call runs.
    FieldIndex fieldIndex = (FieldIndex) value;
    switch (kind) {
      case 0:
        indexManager.addFieldIndex(fieldIndex);
        return;
      default:
        indexManager.deleteFieldIndex(fieldIndex);
        return;
    }
  }
}
