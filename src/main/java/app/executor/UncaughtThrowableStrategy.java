package app.executor;

import app.strategy.LogOnlyStrategy;

public interface UncaughtThrowableStrategy {
  /**
   * One shared instance; interface fields are implicitly public, static and final.
   */
  LogOnlyStrategy DEFAULT = new LogOnlyStrategy(2);
}
