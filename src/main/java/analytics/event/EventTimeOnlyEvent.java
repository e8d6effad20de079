/*
 * Replays a bare event time to each AnalyticsListener through ListenerSet. A kind code picks one
 * of six callbacks about player release, DRM session and key changes, or the start of a seek. No
 * other data travels with the event.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeOnlyEvent implements ListenerSet.Event {

    /**
     * 0 is player released, 1 DRM session released, 2 keys removed, 3 keys restored and 4 keys
     * loaded; any other value reaches onSeekStarted.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public EventTimeOnlyEvent(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object _listener) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onPlayerReleased(eventTime);
                break;
            case 1:
                listener.onDrmSessionReleased(eventTime);
                break;
            case 2:
                listener.onDrmKeysRemoved(eventTime);
                break;
            case 3:
                listener.onDrmKeysRestored(eventTime);
                break;
            case 4:
                listener.onDrmKeysLoaded(eventTime);
                break;
            default:
                listener.onSeekStarted(eventTime);
                break;
        }
    }
}
