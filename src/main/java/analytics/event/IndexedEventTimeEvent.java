/*
 * Delivers an event time plus one int to each AnalyticsListener. The kind picks among DRM session
 * acquisition, audio session id, repeat mode, playback suppression reason, playback state and
 * timeline callbacks, so the int's meaning depends on which callback receives it.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexedEventTimeEvent implements ListenerSet.Event {

    /**
     * 0 is DRM session acquired, 1 audio session id, 2 repeat mode, 3 suppression reason and 4
     * playback state; any other value reaches onTimelineChanged.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final int index;

    public IndexedEventTimeEvent(AnalyticsListener.EventTime eventTime, int index, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // Kind 0 first calls the one-argument overload, which receives no index, and then
                // the overload that takes it. Only the second call sees the int.
                listener.onDrmSessionAcquired(eventTime);
                listener.onDrmSessionAcquired(eventTime, index);
                break;
            case 1:
                listener.onAudioSessionIdChanged(eventTime, index);
                break;
            case 2:
                listener.onRepeatModeChanged(eventTime, index);
                break;
            case 3:
                listener.onPlaybackSuppressionReasonChanged(eventTime, index);
                break;
            case 4:
                listener.onPlaybackStateChanged(eventTime, index);
                break;
            default:
                listener.onTimelineChanged(eventTime, index);
                break;
        }
    }
}
