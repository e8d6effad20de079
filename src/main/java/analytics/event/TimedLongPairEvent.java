/*
 * Sends an event time, one int and two long values to each AnalyticsListener as either a bandwidth
 * estimate or an audio underrun. Both callbacks take the same argument order, so the kind only
 * decides which method is called.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedLongPairEvent implements ListenerSet.Event {

    /**
     * 0 selects the bandwidth estimate; every other value reports an audio underrun.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;
    public final long durationMs;

    public TimedLongPairEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object _listener) {
        switch (kind) {
            // The int and both longs are passed in the order they were stored, unchanged,
            // whichever branch runs.
            case 0:
                ((AnalyticsListener) _listener).onBandwidthEstimate(eventTime, windowIndex, positionMs, durationMs);
                break;
            default:
                ((AnalyticsListener) _listener).onAudioUnderrun(eventTime, windowIndex, positionMs, durationMs);
                break;
        }
    }
}
