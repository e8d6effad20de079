/*
 * Holds an ExoPlayer and applies whatever TrackSelectionParameters accept receives, replacing the
 * player's current parameters as a whole.
 */
package tracks;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Receives the parameters built by the track dialog and hands them to the player.
 */
public final class TrackSelectionCallback {
    public final ExoPlayer player;

    public TrackSelectionCallback(ExoPlayer player) {
        this.player = player;
    }

    public final void accept(TrackSelectionParameters parameters) {
        player.setTrackSelectionParameters(parameters);
    }
}
