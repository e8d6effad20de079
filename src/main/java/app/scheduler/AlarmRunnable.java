package app.scheduler;

/**
 * Runnable with no state; run does nothing.
 */
public final class AlarmRunnable implements Runnable {
  @Override
  public final void run() {
  }
}
