package app.cast.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayWhenReadyEvent implements ListenerSet.Event {
    public final int eventType;
    public final boolean playWhenReady;
    public final int playbackState;


    /**
     * Takes playWhenReady before playbackState; the helpers below take them the other way round.
     */
    public PlayWhenReadyEvent(boolean playWhenReady, int playbackState, int eventType) {
        this.eventType = eventType;
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
    }

    @Override
    public final void invoke(Object obj) {
        int i = eventType;
        boolean playWhenReady = this.playWhenReady;
        int playbackState = this.playbackState;
        // Only 0 is matched; any other eventType takes the default helper.
        switch (i) {
            case 0:
                CastPlayer.c(playbackState, playWhenReady, (Player.Listener) obj);
                return;
            default:
                CastPlayer.a(playbackState, playWhenReady, (Player.Listener) obj);
        }
    }
}
