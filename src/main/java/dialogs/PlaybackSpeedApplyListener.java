/*
 * Commits the dialog's pending speed index and sets the player's speed from it.
 */
package dialogs;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;
import com.prilavel.castlevideos.NetPrime.Player.Player;

/**
 * Ok button of the speed dialog: the pending choice becomes the selected one and the player
 * switches to that speed.
 */
public final class PlaybackSpeedApplyListener implements DialogInterface.OnClickListener {
    public final Player player;
    public final float[] speedValues;
    public final int[] pendingIndex;
    public final int[] selectedIndex;

    public PlaybackSpeedApplyListener(Player player, float[] speedValues, int[] pendingIndex, int[] selectedIndex) {
        this.player = player;
        this.speedValues = speedValues;
        this.pendingIndex = pendingIndex;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The arrays are one-element holders shared with whoever created them, so this write is
        // seen there too. With the player's list, a pending 5 becomes the selected 5 and gives
        // 1.5f. The index must lie within speedValues.
        selectedIndex[0] = pendingIndex[0];
        player.exoPlayer.setPlaybackParameters(new PlaybackParameters(speedValues[selectedIndex[0]]));
        dialog.dismiss();
    }
}
