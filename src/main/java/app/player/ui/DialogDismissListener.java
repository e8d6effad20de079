package app.player.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.prilavel.castlevideos.NetPrime.Player.Player;

/**
 * Dismiss callback for the track dialog. It changes nothing on dismiss.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressDialog dialog = Player.progressDialog;
    }
}
