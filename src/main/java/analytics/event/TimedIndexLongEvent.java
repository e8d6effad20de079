/*
 * Delivers an event time with one int and one long to each AnalyticsListener, as a video frame
 * processing offset or as dropped video frames. The constructors have no kind parameter. Argument
 * order decides the kind: (int, long) selects dropped frames and (long, int) selects the
 * processing offset.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedIndexLongEvent implements ListenerSet.Event {

    /**
     * Set only by the constructors, to 0 or 1; invoke sends 0 to the offset callback and
     * everything else to dropped frames.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;

    /**
     * Choosing the (int, long) overload fixes kind 1, so swapping the argument types at a call
     * site silently changes which callback fires.
     */
    public TimedIndexLongEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
        kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /**
     * Choosing the (long, int) overload fixes kind 0.
     */
    public TimedIndexLongEvent(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
        kind = 0;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object _listener) {
        int kind = this.kind;
        int windowIndex = this.windowIndex;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long positionMs = this.positionMs;
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // The long goes first here, while the dropped-frames branch passes the int first,
                // matching each callback's parameter order.
                listener.onVideoFrameProcessingOffset(eventTime, positionMs, windowIndex);
                break;
            default:
                listener.onDroppedVideoFrames(eventTime, windowIndex, positionMs);
                break;
        }
    }
}
