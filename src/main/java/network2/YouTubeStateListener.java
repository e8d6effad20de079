/*
 * Records YouTube player state as events arrive: readiness and playing flags, the last stored
 * error, the current video id and the playback position. Each callback only overwrites its own
 * field, so the fields together show the latest known value of each.
 */
package network2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import kotlin.jvm.internal.Intrinsics;

public final class YouTubeStateListener extends AbstractYouTubePlayerListener {
    /**
     * Starts false; no callback here changes it.
     */
    public boolean isReady;
    public boolean isPlaying;
    /**
     * Stays null until an HTML5 player error is reported.
     */
    public PlayerError playerType;
    public String videoId;
    /**
     * Holds the latest position reported by onCurrentSecond, as given by the player.
     */
    public float currentTime;

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerError playerType) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Only the HTML5 player error is stored. Any other error leaves the previous value in place.
        if (playerType == PlayerError.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float f) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        this.currentTime = f;
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState playerState) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // Ordinals 2 and 4 clear the playing flag, ordinal 3 sets it, and every other state leaves
        // the flag unchanged. Reordering the PlayerState enum would change this mapping.
        switch (playerState.ordinal()) {
            case 2:
                this.isPlaying = false;
                return;
            case 3:
                this.isPlaying = true;
                return;
            case 4:
                this.isPlaying = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String str) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // A null id is stored as given; only the player argument is null-checked.
        this.videoId = str;
    }
}
