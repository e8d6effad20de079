/*
 * One-shot timer: after j ms it dismisses the dialog and signals the callback with an empty
 * string. When moreAppsLink is set and adsVisibleFlag is 1, it also opens that link in a Custom
 * Tab over the activity. Ticks are ignored.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.CountDownTimer;

import androidx.browser.customtabs.CustomTabsIntent;

public final class DialogDismissTimer extends CountDownTimer {
    public final Dialog dialog;
    public final ConfigStringCallback callback;
    public final Activity activity;

    public DialogDismissTimer(long j, Dialog dialog1Nu, ConfigStringCallback inteCallback, Activity activity1) {
        super(j, 1000);
        dialog = dialog1Nu;
        callback = inteCallback;
        activity = activity1;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // The callback is optional; a null callback is skipped.
        if (callback != null)
            callback.onConfigReceived("");

        if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1)
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(AdManager.moreAppsLink));
    }
}
