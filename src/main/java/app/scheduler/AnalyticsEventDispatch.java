/*
 * Holds the arguments of a rendered-first-frame event so that a ListenerSet can deliver them to an
 * AnalyticsListener through invoke.
 */
package app.scheduler;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * A ListenerSet.Event: owner must be an EventTime, or invoke throws ClassCastException.
 */
public final class AnalyticsEventDispatch
    implements ListenerSet.Event {
  public final Object owner;
  public final Object context;
  public final long timestamp;

  public AnalyticsEventDispatch(Object owner, Object context, long timestamp) {
    this.owner = owner;
    this.context = context;
    this.timestamp = timestamp;
  }

  @Override
  public final void invoke(Object listener) {
    // listener must be an AnalyticsListener; context is passed on uncast as the output argument,
    // and timestamp as the render time.
    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
    ((AnalyticsListener) listener).onRenderedFirstFrame(
        eventTime, context, timestamp);
  }
}
