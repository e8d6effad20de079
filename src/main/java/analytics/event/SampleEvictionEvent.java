/*
 * Combines two roles in one object. Built with an event time and a kind, it replays a long value
 * to one of four AnalyticsListener callbacks about seek increments or audio position. Built with a
 * Clock, it becomes the eviction rule for a sliding bandwidth statistic and drops samples older
 * than windowMs. The eventTime field holds whichever object the constructor received, so each
 * method casts it to the type it needs.
 */
package analytics.event;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Deque;

/**
 * Holds either an event time (listener events) or a clock (sample eviction).
 */
public final class SampleEvictionEvent implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

    public final int kind;

    public final Object eventTime;
    /**
     * A window length in milliseconds in the eviction role; in the listener role it is the long
     * argument the chosen callback receives.
     */
    public final long windowMs;

    public SampleEvictionEvent(AnalyticsListener.EventTime eventTime, long windowMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowMs = windowMs;
    }

    /**
     * Sets kind to 4 and stores a Clock, so this instance is meant for shouldEvictSample; invoke
     * would cast the Clock to an event time and throw.
     */
    public SampleEvictionEvent(long windowMs, Clock eventTime) {
        kind = 4;
        this.windowMs = windowMs;
        this.eventTime = eventTime;
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        // Evicts the oldest sample only once it is strictly older than the window. For example, a
        // sample added at 1000 with windowMs 5000 stays while elapsedRealtime is 6000 and is
        // evicted at 6001. An empty deque never evicts.
        return !deque.isEmpty() && ((SlidingWeightedAverageBandwidthStatistic.Sample) deque.peek()).timeAddedMs + windowMs < ((Clock) eventTime).elapsedRealtime();
    }

    @Override
    public final void invoke(Object _listener) {
        AnalyticsListener listener = (AnalyticsListener) _listener;
        // 0 is seek back increment, 1 seek forward increment and 2 max seek to previous position;
        // every other value reports audio position advancing.
        switch (kind) {
            case 0:
                listener.onSeekBackIncrementChanged((AnalyticsListener.EventTime) eventTime, windowMs);
                break;
            case 1:
                listener.onSeekForwardIncrementChanged((AnalyticsListener.EventTime) eventTime, windowMs);
                break;
            case 2:
                listener.onMaxSeekToPreviousPositionChanged((AnalyticsListener.EventTime) eventTime, windowMs);
                break;
            default:
                listener.onAudioPositionAdvancing((AnalyticsListener.EventTime) eventTime, windowMs);
                break;
        }
    }
}
