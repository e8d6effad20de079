/*
 * Runnable that passes a fixed LocalStore and list to one of two static LocalStore helpers: r for
 * kind 0 and n for any other kind.
 */
package firestore.callbacks;

import com.google.firebase.firestore.local.LocalStore;

import java.util.List;

public final class LocalStoreListRunnable implements Runnable {
  public final int kind;
  public final List list;
  public final LocalStore store;

  public LocalStoreListRunnable(LocalStore localStore, List list, int kind) {
    this.kind = kind;
    this.store = localStore;
    // The list is kept by reference, so changes made to it before run is called are what the
    // helper receives.
    this.list = list;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    List list = this.list;
    LocalStore localStore = this.store;
    switch (kind) {
      case 0:
        LocalStore.r(localStore, list);
        return;
      default:
        LocalStore.n(localStore, list);
        return;
    }
  }
}
