/*
 * Packages one video frame statistic as a Runnable for later delivery through ExoPlayer's
 * EventDispatcher.
 */
package player.events;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoFrameDispatch implements Runnable {

    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int frameCount;
    public final long elapsedMs;

    /**
     * Parameter order selects the event: (dispatcher, long, int) sets kind 0, so new
     * VideoFrameDispatch(d, 5000L, 30) later reports a processing offset of 5000 with a frame
     * count of 30.
     */
    public VideoFrameDispatch(VideoRendererEventListener.EventDispatcher dispatcher, long j, int i) {
        this.kind = 0;
        this.dispatcher = dispatcher;
        this.elapsedMs = j;
        this.frameCount = i;
    }

    /**
     * (dispatcher, int, long) sets kind 1, so new VideoFrameDispatch(d, 3, 200L) later reports 3
     * dropped frames with an elapsed value of 200.
     */
    public VideoFrameDispatch(VideoRendererEventListener.EventDispatcher dispatcher, int i, long j) {
        this.kind = 1;
        this.dispatcher = dispatcher;
        this.frameCount = i;
        this.elapsedMs = j;
    }

    @Override
    public final void run() {
        int i = this.kind;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        long j = this.elapsedMs;
        int i2 = this.frameCount;
        // Kind 0 reports the frame processing offset and every other kind the dropped frames.
        switch (i) {
            case 0:
                eventDispatcher.reportVideoFrameProcessingOffset(j, i2);
                return;
            default:
                eventDispatcher.droppedFrames(i2, j);
                return;
        }
    }
}
