/*
 * Wraps one decoder-counters notification so a ListenerSet can hand it to each registered
 * AnalyticsListener in turn. The constructor stores an event time, the counters and a kind code,
 * and invoke uses the kind to pick one of four enable/disable callbacks. The fields are final, so
 * the same instance can be replayed to every listener without changing.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {

    /**
     * Picks the callback: 0 is audio enabled, 1 audio disabled and 2 video enabled; any other
     * value, negatives included, goes to video disabled.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object _listener) {
        // The cast expects every listener in the set to be an AnalyticsListener; a listener of any
        // other type throws ClassCastException here.
        AnalyticsListener listener = (AnalyticsListener) _listener;
        switch (kind) {
            case 0:
                listener.onAudioEnabled(eventTime, counters);
                break;
            case 1:
                listener.onAudioDisabled(eventTime, counters);
                break;
            case 2:
                listener.onVideoEnabled(eventTime, counters);
                break;
            default:
                listener.onVideoDisabled(eventTime, counters);
                break;
        }
    }
}
