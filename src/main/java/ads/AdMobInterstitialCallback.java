/*
 * Receives AdMob interstitial load results. A success stores the ad in
 * AdManager.admobInterstitialAd for a later show. A failure clears it and advances
 * admobInterstitialIndex. It then either records "google" as primaryAdProvider (adsBlocked 0 with
 * a fallback network set) or starts another load chosen by adsBlocked.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobInterstitialCallback extends InterstitialAdLoadCallback {

   public final Activity activity;

    public AdMobInterstitialCallback(Activity currentActivity) {
        activity=currentActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdManager.admobInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.admobInterstitialAd = null;
        AdManager.admobInterstitialIndex++;

        // With adsBlocked 0 no retry happens here. Values 1 to 3 pick a loader directly. Any other
        // value retries Facebook, unless no fallback network is set and adNetwork is 1, in which
        // case AdMob is retried.
        if (AdManager.adsBlocked == 0) {
            if (AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2)
                AdManager.primaryAdProvider = "google";
        } else {
            if (AdManager.adsBlocked == 1)
                AdManager.loadAdmobInterstitial(AdManager.currentActivity);
            else if (AdManager.adsBlocked == 2)
                AdManager.loadFacebookInterstitial(activity);
            else if (AdManager.adsBlocked == 3)
                AdManager.loadAppOpenAd(activity);
            else if (AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2 || AdManager.adNetwork != 1)
                AdManager.loadFacebookInterstitial(activity);
            else
                AdManager.loadAdmobInterstitial(AdManager.currentActivity);
        }
    }
}
