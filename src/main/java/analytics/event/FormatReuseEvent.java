/*
 * Reports an input format change to each AnalyticsListener with an event time, the new Format and
 * a DecoderReuseEvaluation. Kind 0 means video, and any other kind means audio. Each branch calls
 * two overloads, so listeners that implement either signature are notified.
 */
package analytics.event;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatReuseEvent implements ListenerSet.Event {

    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    /**
     * Only the second overload in each branch receives this, and it is passed unchanged even when
     * the first overload ignores it.
     */
    public final DecoderReuseEvaluation reuseEvaluation;

    public FormatReuseEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation reuseEvaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.reuseEvaluation = reuseEvaluation;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // The two-argument overload runs before the one that adds the reuse evaluation,
                // and the audio branch keeps the same order.
                listener.onVideoInputFormatChanged(eventTime, format);
                listener.onVideoInputFormatChanged(eventTime, format, reuseEvaluation);
                break;
            default:
                listener.onAudioInputFormatChanged(eventTime, format);
                listener.onAudioInputFormatChanged(eventTime, format, reuseEvaluation);
                break;
        }
    }
}
