/*
 * Runnable that calls a static method on a stored target belonging to one of three Firestore
 * local-store classes, where kind decides both how the target is cast and which method runs.
 */
package firestore.callbacks;

import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;

public final class SchedulerRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public SchedulerRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // Kind 0 expects an IndexBackfiller.Scheduler, kind 1 an LruGarbageCollector.GCScheduler, and
    // any other kind an SQLiteOverlayMigrationManager; a target of the wrong type throws
    // ClassCastException when run.
    switch (kind) {
      case 0:
        IndexBackfiller.Scheduler.a((IndexBackfiller.Scheduler) target);
        return;
      case 1:
        LruGarbageCollector.GCScheduler.a((LruGarbageCollector.GCScheduler) target);
        return;
      default:
        SQLiteOverlayMigrationManager.c((SQLiteOverlayMigrationManager) target);
        return;
    }
  }
}
