package app.scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Runnable with no state; run only delegates to the static
 * AlarmManagerSchedulerBroadcastReceiver.a().
 */
public final class AlarmRunnable implements Runnable {
  @Override
  public final void run() {
    AlarmManagerSchedulerBroadcastReceiver.a();
  }
}
