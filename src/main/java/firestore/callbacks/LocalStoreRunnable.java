/*
 * Runnable that calls one static LocalStore helper on the stored store, chosen by kind.
 */
package firestore.callbacks;

import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreRunnable implements Runnable {
  public final int kind;
  public final LocalStore store;

  public LocalStoreRunnable(LocalStore localStore, int kind) {
    this.kind = kind;
    this.store = localStore;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    LocalStore localStore = this.store;
    // Kind 0 runs d and kind 1 runs c, while every other value, including negatives, runs a.
    switch (kind) {
      case 0:
        LocalStore.d(localStore);
        return;
      case 1:
        LocalStore.c(localStore);
        return;
      default:
        LocalStore.a(localStore);
        return;
    }
  }
}
