/*
 * Runs its Runnable at one step more favourable than Android's background priority.
 */
package app.executor;

import android.os.Process;

public final class PriorityThread extends Thread {

  @Override
  public final void run() {
    // Called inside run so the priority applies to this thread, not to its creator.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
    super.run();
  }


  public PriorityThread(Runnable runnable) {
    super(runnable);
  }
}
