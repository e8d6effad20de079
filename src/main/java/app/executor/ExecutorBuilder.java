/*
 * Collects pool settings in mutable fields. build then turns them into a ThreadPoolExecutor fed by
 * a priority queue, with threads from a NamedThreadFactory, wrapped in a TimeoutExecutorService.
 */
package app.executor;

import android.text.TextUtils;

import app.threading.ExceptionCatcher;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {

  public final ExceptionCatcher exceptionStrategy = new ExceptionCatcher();
  public final boolean daemon;

  public int corePoolSize;
  public int maxPoolSize;
  public String threadName;


  public ExecutorBuilder(boolean daemon) {
    this.daemon = daemon;
  }


  public TimeoutExecutorService build(){
    // TextUtils.isEmpty rejects both a null name and an empty name.
    if (TextUtils.isEmpty(threadName)) {
      throw new IllegalArgumentException(
              "Name must be non-null and non-empty, but given: " + threadName);
    }
    // Both pool sizes start at 0 and must be set first: ThreadPoolExecutor throws
    // IllegalArgumentException when maxPoolSize is 0 or below corePoolSize. Because the queue is
    // unbounded, the pool does not grow past corePoolSize.
    ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    corePoolSize,
                    maxPoolSize,
                    /* keepAliveTime= */ 0,
                    TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<>(),
                    new NamedThreadFactory(exceptionStrategy, threadName, daemon));

    return new TimeoutExecutorService(executor);
  }

}
