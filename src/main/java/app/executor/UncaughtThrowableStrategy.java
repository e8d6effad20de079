/*
 * Holds the Glide LOG strategy as DEFAULT, which NamedThreadFactory stores.
 */
package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public interface UncaughtThrowableStrategy {
  GlideExecutor.UncaughtThrowableStrategy DEFAULT = GlideExecutor.UncaughtThrowableStrategy.LOG;
}
