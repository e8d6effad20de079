/*
 * Follows one Facebook interstitial through its life. Loading publishes the ad to
 * AdManager.facebookInterstitialAd. Display consumes it by clearing the field and advancing
 * facebookInterstitialIndex, then preloads the next interstitial. Dismissal fires the pending
 * AdManager.interstitialCallback once. An error clears the ad and either records "facebook" as
 * primaryAdProvider or reloads according to adsBlocked.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final Activity activity;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(Activity activity1, InterstitialAd interstitialAdd) {
        activity = activity1;
        interstitialAd = interstitialAdd;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdManager.facebookInterstitialAd = null;
        AdManager.facebookInterstitialIndex++;

        // A fallbackNetwork of 1 or 2 loads AdMob next; otherwise adNetwork 0 loads AdMob, 1 loads
        // Facebook, and any other value loads nothing.
        if (AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2)
            AdManager.loadAdmobInterstitial(activity);
        else if (AdManager.adNetwork == 0)
            AdManager.loadAdmobInterstitial(activity);
        else if (AdManager.adNetwork == 1)
            AdManager.loadFacebookInterstitial(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The callback is nulled after firing, so a later dismissal cannot signal it again.
        if (AdManager.interstitialCallback != null) {
            AdManager.interstitialCallback.onConfigReceived("");
            AdManager.interstitialCallback = null;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.facebookInterstitialAd = null;
        AdManager.facebookInterstitialIndex++;

        if (AdManager.adsBlocked == 0) {
            if (AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2)
                AdManager.primaryAdProvider = "facebook";
        } else {
            // Values 1 to 3 pick a loader directly. For other nonzero values, AdMob is chosen when
            // a fallback network is set or adNetwork is 1, and Facebook otherwise.
            if (AdManager.adsBlocked == 1)
                AdManager.loadAdmobInterstitial(activity);
            else if (AdManager.adsBlocked == 2)
                AdManager.loadFacebookInterstitial(activity);
            else if (AdManager.adsBlocked == 3)
                AdManager.loadAppOpenAd(activity);
            else if (AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2 || AdManager.adNetwork == 1)
                AdManager.loadAdmobInterstitial(activity);
            else
                AdManager.loadFacebookInterstitial(activity);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.facebookInterstitialAd = interstitialAd;
    }
}
