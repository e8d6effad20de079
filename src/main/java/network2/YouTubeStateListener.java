package network2;

import player.PlayerState;
import player.PlayerType;
import player.YouTubePlayer;
import playerlisteners.AbstractYouTubeListener;
import checks.NullChecks;

/**
 * Caches the most recent values reported by the player callbacks.
 */
public final class YouTubeStateListener extends AbstractYouTubeListener {
    public boolean isReady;
    public boolean isPlaying;
    public PlayerType playerType;
    public String videoId;
    public float currentTime;

    @Override
    public final void onApiChange(YouTubePlayer youTubePlayer, PlayerType playerType) {
        NullChecks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
        // Only the HTML5 player type is stored. Any other type leaves the previous value in place.
        if (playerType == PlayerType.HTML_5_PLAYER) {
            this.playerType = playerType;
        }
    }

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float f) {
        NullChecks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
        this.currentTime = f;
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState playerState) {
        NullChecks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
        // Matches on ordinal, so reordering PlayerState constants changes the result. Ordinals 2
        // and 4 clear isPlaying, 3 sets it, and every other ordinal leaves it unchanged. A null
        // state throws NullPointerException.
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
        NullChecks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
        // The id is stored as given, without a null check.
        this.videoId = str;
    }
}
