/*
 * Wraps the ThreadPoolExecutor made by ExecutorBuilder.build and forwards every ExecutorService
 * call shown here to it unchanged. Its lifecycle, queueing and results are therefore exactly those
 * of the wrapped pool.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimeoutExecutorService implements ExecutorService {
  /**
   * TimeUnit converts ten seconds to 10000 milliseconds.
   */
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  @SuppressWarnings("FieldCanBeLocal")
  public static volatile int threadCount;

  /**
   * The only instance field; every method reads it.
   */
  public final ExecutorService delegate;

  /**
   * Blocks after shutdown until the pool has terminated, the timeout passes or the thread is
   * interrupted. Returns false on timeout.
   */
  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final void execute(Runnable runnable) {
    delegate.execute(runnable);
  }

  @NonNull
  @Override
  public final List invokeAll(@NonNull Collection tasks) throws InterruptedException {
    return delegate.invokeAll(tasks);
  }


  /**
   * With a timeout, tasks not finished in time are cancelled, and the returned futures keep the
   * order of the given collection.
   */
  @NonNull
  @Override
  public final List invokeAll(@NonNull Collection tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }


  @NonNull
  @Override
  public final Object invokeAny(@NonNull Collection tasks) throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }


  /**
   * Returns the result of one task that finished without throwing, and throws TimeoutException if
   * none does in time.
   */
  @Override
  public final Object invokeAny(@NonNull Collection tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }


  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }


  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }


  /**
   * Stops accepting new tasks but lets already queued ones run. shutdownNow instead interrupts
   * workers and returns the tasks that never started.
   */
  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @NonNull
  @Override
  public final List shutdownNow() {
    return delegate.shutdownNow();
  }


  @NonNull
  @Override
  public final Future submit(@NonNull Runnable runnable) {
    return delegate.submit(runnable);
  }


  @NonNull
  @Override
  public final Future submit(@NonNull Runnable task, Object result) {
    return delegate.submit(task, result);
  }


  @NonNull
  @Override
  public final Future submit(@NonNull Callable task) {
    return delegate.submit(task);
  }


  @NonNull
  @Override
  public final String toString() {
    return delegate.toString();
  }


  public TimeoutExecutorService(ThreadPoolExecutor executor) {
    this.delegate = executor;
  }

}
