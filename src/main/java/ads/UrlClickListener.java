/*
 * Opens AdManager.moreAppsLink in a Custom Tab over the activity when clicked; both mode branches
 * do the same.
 */
package ads;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public final class UrlClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public UrlClickListener(Activity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    public void onClick(View view) {
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(AdManager.moreAppsLink));
                return;
            default:
                new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(AdManager.moreAppsLink));
                return;
        }
    }
}
