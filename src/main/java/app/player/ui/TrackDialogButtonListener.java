package app.player.ui;

import android.view.View;

import com.google.common.collect.ImmutableList;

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
            // Cancel dismisses the dialog without applying anything.
            case 0: {
                ImmutableList types = TrackSelectionDialog.trackTypes;
                this.dialog.dismiss();
                break;
            }
            default:
                // -1 is BUTTON_POSITIVE. Selections are applied before the dismiss.
                this.dialog.positiveListener.onClick(this.dialog.getDialog(), -1);
                this.dialog.dismiss();
                break;
        }
    }
}
