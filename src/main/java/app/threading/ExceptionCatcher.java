/*
 * Thread factory that wraps each runnable in a new PriorityThread and does no naming or exception
 * handling of its own.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

import app.executor.PriorityThread;

public final class ExceptionCatcher implements ThreadFactory {

  @Override
  public final Thread newThread(Runnable runnable) {
    return new PriorityThread(runnable);
  }
}
