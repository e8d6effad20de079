/*
 * Handles every click on the settings screen with one class, choosing the action from a kind code
 * fixed at construction.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.prilavel.castlevideos.activity.SettingsActivity;

import ads.AdManager;
import rating.RateDialog;

/**
 * The settings screen's clicks: 0 back, 1 privacy policy, 2 rate the app, 3 share the app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Opens the privacy link in a custom tab rather than inside the app.
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(AdManager.privacyLink));
                break;
            case 2:
                new RateDialog(activity).show();
                break;
            // Any code above 2 also lands here. The shared text is shareText, a newline, then a
            // store link built from this package name.
            default:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, AdManager.shareText + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser lets the user pick the receiving app on every share.
                activity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
        }
    }
}
