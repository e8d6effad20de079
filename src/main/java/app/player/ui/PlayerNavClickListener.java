/*
 * Handles two player controls, chosen by action. Action 0 saves progress and closes the player.
 * Any other value seeks ExoPlayer to the position that Player.computeSeekPosition derives from
 * seekOffset.
 */
package app.player.ui;

import android.view.View;

import com.prilavel.castlevideos.NetPrime.Player.Player;

public final class PlayerNavClickListener implements View.OnClickListener {
    public final int action;
    public final Player player;

    public PlayerNavClickListener(Player player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View ignored) {
        int action = this.action;
        Player player = this.player;
        switch (action) {
            case 0:
                player.progressSaved = Boolean.TRUE;
                player.saveProgress();
                // Removing updateRunnable before finish stops the handler from running it for a
                // closed player.
                player.handler.removeCallbacks(player.updateRunnable);
                player.finish();
                break;
            default:
                long target = Player.computeSeekPosition(player.seekOffset);
                player.exoPlayer.seekTo(target);
                break;
        }
    }
}
