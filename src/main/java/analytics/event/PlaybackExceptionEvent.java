/*
 * Passes an event time and a PlaybackException to each AnalyticsListener. Kind 0 reports the error
 * as a player error, and any other kind reports it as a change of the current player error.
 */
package analytics.event;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackExceptionEvent implements ListenerSet.Event {

    /**
     * Only 0 is tested, so every other value, including 1 and negatives, calls
     * onPlayerErrorChanged.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackExceptionEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onPlayerError(eventTime, error);
                break;
            default:
                listener.onPlayerErrorChanged(eventTime, error);
        }
    }
}
