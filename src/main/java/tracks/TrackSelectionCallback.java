package tracks;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Receives the parameters built by the track dialog. Kind 19 hands them to the player.
 */
public final class TrackSelectionCallback {
    public final ExoPlayer player;
    public final int kind;

    public TrackSelectionCallback(ExoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    public final void accept(TrackSelectionParameters parameters) {
        player.setTrackSelectionParameters(parameters);
    }
}
