/*
 * Links the double-tap seek overlay to the Player activity. It shows seekOverlay while the seek
 * animation runs and hides it when the animation ends. For each tap it decides whether to seek
 * forward, backward or not at all.
 */
package app.player.ui;

import android.view.View;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.prilavel.castlevideos.NetPrime.Player.Player;

public final class DoubleTapOverlayListener implements YouTubeOverlay.PerformListener {
    public final Player player;

    public DoubleTapOverlayListener(Player player) {
        this.player = player;
    }

    @Override
    public final void onAnimationEnd() {
        this.player.seekOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart() {
        this.player.seekOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * The direction comes from the tap's x position against the view width and from the playback
     * position. With a width of 1000: x 300 (below 350) at 600 ms gives FALSE, x 700 (above 650)
     * before the end gives TRUE, and x 500 gives null.
     */
    @Override
    public final Boolean shouldForward(com.google.android.exoplayer2.Player exoPlayer, DoubleTapPlayerView ignored, float touchX) {
        Player player = this.player;
        // State 1 is Player.STATE_IDLE. In that state, or in either of the other two listed
        // states, the view leaves double-tap mode instead of seeking.
        if (exoPlayer.getPlaybackState() == 7 || exoPlayer.getPlaybackState() == 0 || exoPlayer.getPlaybackState() == 1) {
            player.playerView.cancelInDoubleTapMode();
            return null;
        } else if (exoPlayer.getCurrentPosition() > 500L && touchX < player.playerView.getWidth() * 0.35) {
            return Boolean.FALSE;
        } else if (exoPlayer.getCurrentPosition() < exoPlayer.getDuration() && touchX > player.playerView.getWidth() * 0.65) {
            return Boolean.TRUE;
        } else {
            return null;
        }
    }
}
