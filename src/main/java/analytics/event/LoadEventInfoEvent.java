/*
 * Replays one load lifecycle step to each AnalyticsListener. The step is carried as an event time,
 * a LoadEventInfo describing the load and the MediaLoadData it concerns, and the kind decides
 * whether it is reported as started, completed or canceled.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEventInfoEvent implements ListenerSet.Event {

    /**
     * 0 is started and 1 is completed; any other value reports the load as canceled. No branch
     * here reports a load error.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventInfoEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // The same three objects go to every branch unchanged, so only the callback
                // differs between kinds.
                listener.onLoadStarted(eventTime, loadInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadCompleted(eventTime, loadInfo, mediaLoadData);
                break;
            default:
                listener.onLoadCanceled(eventTime, loadInfo, mediaLoadData);
                break;
        }
    }
}
