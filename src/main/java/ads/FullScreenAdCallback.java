/*
 * Serves two full-screen ad flows through one FullScreenContentCallback, chosen by mode. Mode 0
 * handles an AdMob interstitial. Its payload is an optional ConfigStringCallback signalled with ""
 * on dismissal or show failure, and a successful show clears the cached interstitial and preloads
 * the next. Other modes handle the owner AppOpenAdManager: dismissal and failure reset its showing
 * flag and notify the payload AdFallbackCallback. Show and failure record AdFlags.lastOutcome and
 * call loadAd for a fresh ad.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Activity activity;

    /**
     * The arguments arrive as owner, payload, activity, mode.
     */
    public FullScreenAdCallback(Object t, Object p, Activity activity, int i) {

        mode = i;
        owner = t;
        payload = p;
        this.activity = activity;
    }

    public void onAdDismissedFullScreenContent() {
        int i = mode;
        Object obj = payload;
        switch (i) {
            case 0:
                ConfigStringCallback callback = (ConfigStringCallback) obj;
                if (callback != null)
                    callback.onConfigReceived("");
                return;
            default:
                AppOpenAdManager adManager = (AppOpenAdManager) owner;
                adManager.showing = false;
                // On dismissal the fallback is skipped while AdFlags.fallbackSuppressed is set. On
                // show failure it is called regardless.
                if (!AdFlags.fallbackSuppressed)
                    ((AdFallbackCallback) obj).onAdUnavailable();
                return;
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = mode;
        Object obj = payload;
        switch (i) {
            case 0:
                // A failed ad is dropped, but admobInterstitialIndex advances only on a successful
                // show.
                AdManager.admobInterstitialAd = null;
                ConfigStringCallback callback = (ConfigStringCallback) obj;
                if (callback != null)
                    callback.onConfigReceived("");
                return;
            default:
                AppOpenAdManager adManager = (AppOpenAdManager) owner;
                adManager.showing = false;
                ((AdFallbackCallback) obj).onAdUnavailable();
                AdFlags.lastOutcome = "fail";
                adManager.loadAd(activity);
                return;
        }
    }

    public void onAdShowedFullScreenContent() {
        int i = mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AdManager.admobInterstitialAd = null;
                AdManager.admobInterstitialIndex++;
                // A fallbackNetwork of 1 or 2 jumps straight to the Facebook load below. Otherwise
                // adNetwork 0 reloads AdMob, 1 reaches the Facebook load, and any other value
                // loads nothing. For example, fallbackNetwork 1 → loadFacebookInterstitial.
                if (!(AdManager.fallbackNetwork == 1 || AdManager.fallbackNetwork == 2)) {
                    if (AdManager.adNetwork == 0) {
                        AdManager.loadAdmobInterstitial(activity);
                        return;
                    } else if (AdManager.adNetwork != 1) {
                        return;
                    }
                }
                AdManager.loadFacebookInterstitial(activity);
                return;
            default:
                AdFlags.lastOutcome = "show";
                ((AppOpenAdManager) owner).loadAd(activity);
                return;
        }
    }
}
