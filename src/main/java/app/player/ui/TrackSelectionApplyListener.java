/*
 * Passes the Ok press on to TrackSelectionDialog.applySelections. The parameters were captured
 * when createFor built the dialog, so the result is those parameters with each track type's
 * disabled flag and overrides replaced by the tabs' current state.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import tracks.TrackSelectionCallback;

public final class TrackSelectionApplyListener implements DialogInterface.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final TrackSelectionDialog dialog;
    public final TrackSelectionCallback listener;

    public TrackSelectionApplyListener(TrackSelectionParameters parameters, TrackSelectionDialog dialog, TrackSelectionCallback listener) {
        this.parameters = parameters;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog interface and the button id are not used; every click applies the same way.
        TrackSelectionCallback cb = this.listener;
        TrackSelectionDialog.applySelections(parameters, dialog, cb);
    }
}
