/*
 * Handles the Cancel and Ok buttons that sit in the track dialog's own layout, not in a Dialog
 * button bar.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.view.View;

public final class TrackDialogButtonListener implements View.OnClickListener {
    public final int action;
    public final TrackSelectionDialog dialog;

    public TrackDialogButtonListener(TrackSelectionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View ignored) {
        switch (this.action) {
            // Cancel dismisses without touching the player's track parameters.
            case 0: {
                this.dialog.dismiss();
                break;
            }
            default:
                // Selections are applied before the dismiss.
                this.dialog.positiveListener.onClick(this.dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
                this.dialog.dismiss();
                break;
        }
    }
}
