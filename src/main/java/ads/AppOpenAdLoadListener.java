/*
 * Receives AdMob app-open load results. A success stores the ad in AdManager.appOpenAd. A failure
 * clears it, and when adsBlocked is nonzero it starts another load chosen by adsBlocked and the
 * network settings.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {

    public final Activity activity;

    public AppOpenAdLoadListener(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd1) {
        super.onAdLoaded(appOpenAd1);
        AdManager.appOpenAd = appOpenAd1;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.appOpenAd = null;
        // adsBlocked 0 ends handling with no retry.
        if (AdManager.adsBlocked == 0)
            return;

        // Values 1 to 3 pick a loader directly. For other values, AdMob is chosen when
        // fallbackNetwork is 1, or when it is not 2 and adNetwork is 1. For example,
        // fallbackNetwork 0 with adNetwork 0 loads Facebook.
        if (AdManager.adsBlocked == 1)
            AdManager.loadAdmobInterstitial(activity);
        else if (AdManager.adsBlocked == 2)
            AdManager.loadFacebookInterstitial(activity);
        else if (AdManager.adsBlocked == 3)
            AdManager.loadAppOpenAd(activity);
        else if (AdManager.fallbackNetwork == 1 || (AdManager.fallbackNetwork != 2 && AdManager.adNetwork == 1))
            AdManager.loadAdmobInterstitial(activity);
        else
            AdManager.loadFacebookInterstitial(activity);
    }
}
