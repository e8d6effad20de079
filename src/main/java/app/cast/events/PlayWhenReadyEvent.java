/*
 * Delivers a play-when-ready flag and an int to each Player.Listener. eventType 0 uses the
 * combined onPlayerStateChanged, and every other eventType uses onPlayWhenReadyChanged.
 */
package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayWhenReadyEvent implements ListenerSet.Event {
    public final int eventType;
    public final boolean playWhenReady;
    public final int playbackState;


    /**
     * Takes playWhenReady before playbackState, in the listener's order.
     */
    public PlayWhenReadyEvent(boolean playWhenReady, int playbackState, int eventType) {
        this.eventType = eventType;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    @Override
    public final void invoke(Object obj) {
        // Both values are fixed at construction, so every listener in one dispatch receives the
        // same pair.
        int i = eventType;
        boolean playWhenReady = this.playWhenReady;
        int playbackState = this.playbackState;
        switch (i) {
            case 0:
                ((Player.Listener) obj).onPlayerStateChanged(playWhenReady, playbackState);
                return;
            // Here the second constructor argument is passed unchanged as onPlayWhenReadyChanged's
            // second parameter.
            default:
                ((Player.Listener) obj).onPlayWhenReadyChanged(playWhenReady, playbackState);
        }
    }
}
