/*
 * Supplier that keeps a set, a list and a Timestamp together with a LocalStore, then passes all
 * four to LocalStore.l on get and returns the result.
 */
package firestore.callbacks;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocalStoreSetSupplier implements Supplier {
  public final Set ids;
  public final List list;
  public final LocalStore store;
  public final Timestamp timestamp;

  /**
   * Unlike its sibling classes it has no kind. The constructor takes a HashSet but stores it as a
   * Set, and both the set and the list are kept by reference rather than copied.
   */
  public LocalStoreSetSupplier(
      LocalStore localStore, HashSet ids, List list, Timestamp timestamp) {
    this.store = localStore;
    this.ids = ids;
    this.list = list;
    this.timestamp = timestamp;
  }

  @Override
  public final Object get() {
    List list = this.list;
    Timestamp timestamp = this.timestamp;
    return LocalStore.l(this.store, this.ids, list, timestamp);
  }
}
