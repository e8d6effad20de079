/*
 * Provides a dismiss callback that does nothing, so TrackSelectionDialog.onDismiss always has a
 * listener to call.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
