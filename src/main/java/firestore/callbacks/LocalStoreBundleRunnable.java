/*
 * Runnable that forwards one stored argument to a static LocalStore helper chosen by kind: kind 0
 * casts it to BundleMetadata and calls b, and any other kind casts it to ByteString and calls g.
 */
package firestore.callbacks;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;
import com.google.protobuf.ByteString;

public final class LocalStoreBundleRunnable implements Runnable {
  public final Object arg;
  public final int kind;
  public final LocalStore store;

  public LocalStoreBundleRunnable(LocalStore localStore, Object arg, int kind) {
    this.kind = kind;
    this.store = localStore;
    this.arg = arg;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    LocalStore localStore = this.store;
    Object arg = this.arg;
    // The cast happens only inside run, so a kind that does not match the argument fails when run
    // is called, not at construction.
    switch (kind) {
      case 0:
        LocalStore.b(localStore, (BundleMetadata) arg);
        return;
      default:
        LocalStore.g(localStore, (ByteString) arg);
        return;
    }
  }
}
