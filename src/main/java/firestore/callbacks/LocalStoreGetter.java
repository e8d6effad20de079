/*
 * Supplier that reads a per-user object from a LocalStore each time get is called: kind 0 returns
 * the index manager for the current user, and any other kind returns the local documents view.
 */
package firestore.callbacks;

import com.google.common.base.Supplier;
import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreGetter implements Supplier {
  public final int kind;
  public final LocalStore store;

  public LocalStoreGetter(LocalStore localStore, int kind) {
    this.kind = kind;
    this.store = localStore;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    LocalStore localStore = this.store;
    // This class keeps no result, so each call goes back to the store.
    switch (kind) {
      case 0:
        return localStore.getIndexManagerForCurrentUser();
      default:
        return localStore.getLocalDocumentsForCurrentUser();
    }
  }
}
