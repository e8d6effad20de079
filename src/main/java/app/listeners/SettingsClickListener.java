/*
 * Handles the settings screen's controls, each variant a separate action on the stored
 * NetPrimeSettingsActivity. The actions are navigation, a preference toggle, a clipboard copy, two
 * VIEW intents built from AdManager strings and a non-cancelable dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import ads.AdManager;
import app.dialog.DialogCancelListener;

import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeSettingsActivity;
import com.prilavel.castlevideos.R;

/**
 * Click handlers of NetPrimeSettingsActivity.
 * case 0: back button.
 * case 1: toggles the extra-video switch and stores the new state.
 * case 2: copies the account ID to the clipboard.
 * case 3: opens AdManager.updateUrl.
 * case 4: opens AdManager.supportEmail.
 * other: shows the copyright dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int variant;
    public final NetPrimeSettingsActivity activity;

    public SettingsClickListener(NetPrimeSettingsActivity netPrimeSettingsActivity, int i) {
        this.variant = i;
        this.activity = netPrimeSettingsActivity;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // The switch is flipped by hand and the new state written under isExtraVideoShow,
                // so the stored value matches what the switch shows after each click.
                if (!((SwitchCompat) activity.binding.layoutLeft).isChecked()) {
                    ((SwitchCompat) activity.binding.layoutLeft).setChecked(true);
                    activity.prefs.put("isExtraVideoShow", true);
                } else {
                    ((SwitchCompat) activity.binding.layoutLeft).setChecked(false);
                    activity.prefs.put("isExtraVideoShow", false);
                }
                return;
            }
            case 2: {
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", AdManager.userId));
                Toast.makeText(activity, "Account ID Copied.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                // The system picks the receiving app from the scheme of the parsed string, for
                // this case and for case 4.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdManager.updateUrl)));
                return;
            }
            case 4: {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdManager.supportEmail)));
                return;
            }
            default: {
                Dialog dialog = new Dialog(activity);
                // Back and outside taps cannot close the dialog; closing is left to
                // DialogCancelListener code 6 on the update view.
                dialog.setCancelable(false);
                View inflate = activity.getLayoutInflater().inflate(R.layout.flow_copyright_dialog, (ViewGroup) null);
                dialog.setContentView(inflate);
                ((TextView) inflate.findViewById(R.id.update)).setOnClickListener(new DialogCancelListener(6, activity, dialog));
                dialog.create();
                dialog.show();
                // The window is changed after show(). Width -1 is MATCH_PARENT and height -2 is
                // WRAP_CONTENT, and the transparent ColorDrawable lets the layout's own background
                // show through.
                Window window = dialog.getWindow();
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                return;
            }
        }
    }
}
