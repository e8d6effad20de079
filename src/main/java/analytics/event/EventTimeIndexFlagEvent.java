/*
 * Delivers an event time with one boolean and one int to each AnalyticsListener, choosing among
 * volume, play-when-ready and player-state callbacks. The two constructors are told apart by
 * argument order. (int, boolean) fixes kind 0, while (boolean, int, int) takes the kind
 * explicitly.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeIndexFlagEvent implements ListenerSet.Event {

    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int windowIndex;

    /**
     * Takes no kind argument and always sets kind 0, so an instance built this way can only reach
     * onDeviceVolumeChanged.
     */
    public EventTimeIndexFlagEvent(AnalyticsListener.EventTime eventTime, int windowIndex, boolean flag) {
        kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    /**
     * Kind 1 goes to onPlayWhenReadyChanged; 0 is accepted too, and any value other than 0 or 1
     * falls to onPlayerStateChanged.
     */
    public EventTimeIndexFlagEvent(AnalyticsListener.EventTime eventTime, boolean flag, int windowIndex, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                // Here the int is passed before the boolean, while kinds 1 and 2 pass the boolean
                // first, matching each callback's parameter order.
                listener.onDeviceVolumeChanged(eventTime, windowIndex, flag);
                break;
            case 1:
                listener.onPlayWhenReadyChanged(eventTime, flag, windowIndex);
                break;
            default:
                listener.onPlayerStateChanged(eventTime, flag, windowIndex);
                break;
        }
    }
}
