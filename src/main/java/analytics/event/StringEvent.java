/*
 * Delivers an event time and a string to each AnalyticsListener as a decoder-released
 * notification. Kind 0 means audio, and any other kind means video, so the string reaches only one
 * of the two callbacks.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringEvent implements ListenerSet.Event {

    /**
     * Only 0 is checked; 1, negatives and larger values all report a video decoder release.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final String value;

    public StringEvent(AnalyticsListener.EventTime eventTime, String value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onAudioDecoderReleased(eventTime, value);
                break;
            default:
                listener.onVideoDecoderReleased(eventTime, value);
                break;
        }
    }
}
