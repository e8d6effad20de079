/*
 * Holds an event time and one boolean, and replays them to each AnalyticsListener through
 * ListenerSet. The kind code stored at construction decides which state-change callback gets the
 * flag, so one class covers loading, playing, shuffle and skip-silence changes.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 *   Similar to EventTimeIndexFlagEvent but without the index
 */
public final class EventTimeFlagEvent implements ListenerSet.Event {

    /**
     * 0 is loading, 1 is playing and 2 is shuffle mode; every other value reaches the skip-silence
     * callback.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    public EventTimeFlagEvent(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // Kind 0 fires both loading callbacks, onLoadingChanged first and then
                // onIsLoadingChanged, so a listener that overrides either one gets the same flag.
                listener.onLoadingChanged(eventTime, flag);
                listener.onIsLoadingChanged(eventTime, flag);
                break;
            case 1:
                listener.onIsPlayingChanged(eventTime, flag);
                break;
            case 2:
                listener.onShuffleModeChanged(eventTime, flag);
                break;
            default:
                listener.onSkipSilenceEnabledChanged(eventTime, flag);
                break;
        }
    }
}
