/*
 * Builds named threads. Each Runnable is wrapped in a DelayedRunnable that also gets this factory,
 * the delegate creates the Thread, and the result is renamed with a per-factory counter.
 */
package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.threading.ExceptionCatcher;

import app.runnables.DelayedRunnable;

public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;
  public final String name;
  public final GlideExecutor.UncaughtThrowableStrategy strategy;
  public final boolean daemon;
  public final AtomicInteger threadCount = new AtomicInteger();


  public NamedThreadFactory(ExceptionCatcher delegate, String name, boolean daemon) {
    this.delegate = delegate;
    this.name = name;
    // strategy is always the DEFAULT from UncaughtThrowableStrategy, whatever the caller passed.
    this.strategy = UncaughtThrowableStrategy.DEFAULT;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread result =
            delegate.newThread(
                    new DelayedRunnable(11, this, runnable));
    // getAndIncrement returns the old count, so with name "disk" the first thread is
    // "glide-disk-thread-0" and the next ends in 1. Concurrent calls still get distinct numbers.
    result.setName("glide-" + name + "-thread-" + threadCount.getAndIncrement());
    return result;
  }

}
