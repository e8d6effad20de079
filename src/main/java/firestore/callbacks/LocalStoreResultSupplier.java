/*
 * Supplier that calls one of four static LocalStore helpers with the store and a single stored
 * argument and returns that helper's result; kind decides both the helper and how arg is cast.
 */
package firestore.callbacks;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.util.Supplier;

public final class LocalStoreResultSupplier implements Supplier {
  public final Object arg;
  public final int kind;
  public final LocalStore store;

  public LocalStoreResultSupplier(LocalStore localStore, Object arg, int kind) {
    this.kind = kind;
    this.store = localStore;
    this.arg = arg;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    LocalStore localStore = this.store;
    Object arg = this.arg;
    // Kind 0 calls e with an LruGarbageCollector, kind 1 calls o with a MutationBatchResult, and
    // kind 2 calls k with a BundleMetadata; 3 or any other value falls through to m with a String,
    // and a wrong argument type throws ClassCastException.
    switch (kind) {
      case 0:
        return LocalStore.e(localStore, (LruGarbageCollector) arg);
      case 1:
        return LocalStore.o(localStore, (MutationBatchResult) arg);
      case 2:
        return LocalStore.k(localStore, (BundleMetadata) arg);
      default:
        return LocalStore.m(localStore, (String) arg);
    }
  }
}
