/*
 * Opens a single-choice playback speed dialog on click. The arrays are one-slot holders shared by
 * reference. The list preselects selectedIndex[0], each row tap writes pendingIndex[0] through
 * SelectedIndexClickListener, and Ok gives both holders and speedValues to
 * PlaybackSpeedApplyListener. The holders keep their values between openings.
 */
package app.player.ui;

import android.app.AlertDialog;
import android.view.View;

import com.prilavel.castlevideos.NetPrime.Player.Player;

import app.listeners.PermissionDialogClickListener;
import dialogs.PlaybackSpeedApplyListener;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final Player player;
    public final String[] speedNames;      // Display labels
    public final int[] selectedIndex;      // Index currently active [0]
    public final int[] pendingIndex;       // Temp pending selection
    public final float[] speedValues;      // Actual playback speeds

    public PlaybackSpeedClickListener(Player player, String[] speedNames, int[] selectedIndex,
                                      int[] pendingIndex, float[] speedValues) {
        this.player = player;
        this.speedNames = speedNames;
        this.selectedIndex = selectedIndex;
        this.pendingIndex = pendingIndex;
        this.speedValues = speedValues;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(player);
        builder.setTitle("Select Player Speed");

        // Tapping a row only records its index in pendingIndex[0]. The Ok listener holds that same
        // array and reads it when pressed.
        builder.setSingleChoiceItems(speedNames, selectedIndex[0], new SelectedIndexClickListener(pendingIndex))
                .setPositiveButton("Ok", new PlaybackSpeedApplyListener(player, speedValues, pendingIndex, selectedIndex))
                .setNegativeButton("Cancel", new PermissionDialogClickListener(player, 2));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
