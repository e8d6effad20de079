/*
 * Sends an event time and a MediaMetadata to each AnalyticsListener. The same metadata type serves
 * two callbacks, and kind 0 selects media-item metadata while any other value selects playlist
 * metadata.
 */
package analytics.event;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {

    /**
     * 0 routes to onMediaMetadataChanged; every nonzero value routes to onPlaylistMetadataChanged.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onMediaMetadataChanged(eventTime, mediaMetadata);
                break;
            default:
                listener.onPlaylistMetadataChanged(eventTime, mediaMetadata);
                break;
        }
    }
}
