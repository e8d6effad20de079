/*
 * Delivers an event time with a MediaLoadData to each AnalyticsListener. Kind 0 reports a
 * downstream format change, and any other kind reports discarded upstream data.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadDataEvent implements ListenerSet.Event {

    /**
     * Only 0 is checked explicitly, so 1, negative values and larger values all reach
     * onUpstreamDiscarded.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadDataEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onDownstreamFormatChanged(eventTime, mediaLoadData);
                break;
            default:
                listener.onUpstreamDiscarded(eventTime, mediaLoadData);
                break;
        }
    }
}
