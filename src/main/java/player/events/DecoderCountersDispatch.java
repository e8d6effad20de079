/*
 * Packages one video decoder counters event as a Runnable, so it can be posted and run later
 * through ExoPlayer's VideoRendererEventListener.EventDispatcher. The dispatcher and the
 * DecoderCounters object are fixed at construction and passed on unchanged; kind only chooses
 * between the enabled and disabled callbacks.
 */
package player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderCountersDispatch implements Runnable {

    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public DecoderCountersDispatch(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DecoderCounters decoderCounters = this.counters;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Kind 0 reports enabled. Any other value, not only 1, reports disabled.
        switch (i) {
            case 0:
                eventDispatcher.enabled(decoderCounters);
                return;
            default:
                eventDispatcher.disabled(decoderCounters);
                return;
        }
    }
}
