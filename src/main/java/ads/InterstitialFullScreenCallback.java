/*
 * Handles an interstitial's full-screen events. Dismissal and show failure both fire the pending
 * AdManager.interstitialCallback with "" and clear it. A successful show clears
 * AdManager.appOpenAd and preloads the next interstitial according to the network settings.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final Activity activity;

    public InterstitialFullScreenCallback(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing after firing means each pending callback runs at most once across dismissal and
        // failure.
        if (AdManager.interstitialCallback != null) {
            AdManager.interstitialCallback.onConfigReceived("");
            AdManager.interstitialCallback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (AdManager.interstitialCallback != null) {
            AdManager.interstitialCallback.onConfigReceived("");
            AdManager.interstitialCallback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.appOpenAd = null;

        // fallbackNetwork 1 loads AdMob and 2 loads Facebook. Otherwise adNetwork 0 loads AdMob, 1
        // loads Facebook, and any other value loads nothing.
        if (AdManager.fallbackNetwork == 1)
            AdManager.loadAdmobInterstitial(activity);
        else if (AdManager.fallbackNetwork == 2)
            AdManager.loadFacebookInterstitial(activity);
        else if (AdManager.adNetwork == 0)
            AdManager.loadAdmobInterstitial(activity);
        else if (AdManager.adNetwork == 1)
            AdManager.loadFacebookInterstitial(activity);
    }
}
