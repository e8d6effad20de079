package app.scheduler;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Serves two unrelated interfaces. As a CriticalSection, owner must be an Uploader and context a
 * TransportContext. As a ListenerSet.Event, owner must be an EventTime. An instance built for one
 * use throws ClassCastException if it is used for the other.
 */
public final class AnalyticsEventDispatch
    implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
  public final Object owner;
  public final Object context;
  public final long timestamp;

  public AnalyticsEventDispatch(Object owner, Object context, long timestamp) {
    this.owner = owner;
    this.context = context;
    this.timestamp = timestamp;
  }

  @Override
  public final Object execute() {
    return Uploader.f((Uploader) owner, (TransportContext) context, timestamp);
  }

  @Override
  public final void invoke(Object listener) {
    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
    // context and timestamp are passed through unchanged. Only owner and the listener are cast.
    DefaultAnalyticsCollector.m0(
        eventTime, context, timestamp, (AnalyticsListener) listener);
  }
}
