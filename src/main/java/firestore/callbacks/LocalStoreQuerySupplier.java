/*
 * Supplier that defers a two-argument LocalStore call until get. Kind 0 passes an
 * ImmutableSortedMap and a TargetData to h, any other kind passes a RemoteEvent and a
 * SnapshotVersion to p, and the helper's return value is the result.
 */
package firestore.callbacks;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;

public final class LocalStoreQuerySupplier implements Supplier {
  public final Object arg;
  public final Object arg2;
  public final int kind;
  public final LocalStore store;

  public LocalStoreQuerySupplier(
      LocalStore localStore, Object arg, Object arg2, int kind) {
    this.kind = kind;
    this.store = localStore;
    this.arg = arg;
    this.arg2 = arg2;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    LocalStore localStore = this.store;
    // Both arguments are held as Object and cast only inside the chosen branch, so the pair given
    // to the constructor must match the kind; kind 0 with a RemoteEvent first, for example, throws
    // ClassCastException on get.
    Object second = this.arg2;
    Object first = this.arg;
    switch (kind) {
      case 0:
        return LocalStore.h(
            localStore, (ImmutableSortedMap) first, (TargetData) second);
      default:
        return LocalStore.p(localStore, (RemoteEvent) first, (SnapshotVersion) second);
    }
  }
}
