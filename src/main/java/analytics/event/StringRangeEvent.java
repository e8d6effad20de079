/*
 * Reports a decoder initialization to each AnalyticsListener with an event time, a string and two
 * long values. Kind 0 targets the audio callbacks, and any other kind targets the video callbacks.
 * Each branch notifies two overloads with different argument lists.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringRangeEvent implements ListenerSet.Event {

    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final String value;
    /**
     * Reaches only the four-argument overloads; the three-argument ones never see it.
     */
    public final long startMs;
    public final long endMs;

    public StringRangeEvent(AnalyticsListener.EventTime eventTime, String value, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object _listener) {
        switch (kind) {
            // In both branches the three-argument overload runs first and gets endMs as its only
            // time value, then the four-argument overload gets startMs and endMs.
            case 0:
                ((AnalyticsListener) _listener).onAudioDecoderInitialized(eventTime, value, endMs);
                ((AnalyticsListener) _listener).onAudioDecoderInitialized(eventTime, value, startMs, endMs);
                break;
            default:
                ((AnalyticsListener) _listener).onVideoDecoderInitialized(eventTime, value, endMs);
                ((AnalyticsListener) _listener).onVideoDecoderInitialized(eventTime, value, startMs, endMs);
                break;
        }

    }
}
