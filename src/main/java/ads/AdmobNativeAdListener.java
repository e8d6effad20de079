/*
 * Handles a failed AdMob native request: the held native ad is dropped, the shared index still
 * advances, and the static adNetwork picks the next step.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.prilavel.castlevideos.R;

/**
 * Load failures of an AdMob native ad: with AdMob first, Facebook is tried next; otherwise the
 * house native ad is shown, when there is one.
 */
public final class AdmobNativeAdListener extends AdListener {
    public final AdManager adManager;
    public final View adLayout;
    public final ViewGroup container;
    public final int type;

    public AdmobNativeAdListener(AdManager adManager, View adLayout, ViewGroup container, int type) {
        this.adManager = adManager;
        this.adLayout = adLayout;
        this.container = container;
        this.type = type;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adManager.admobNativeAd = null;
        // Counted on failure just as NativeAdLoadCallback counts a success, so the index moves
        // past every finished request.
        AdManager.admobNativeIndex++;
        // Facebook is tried with the static currentActivity. For any other network the house ad
        // needs a non-empty link and adsVisibleFlag 1; otherwise nothing is shown and the
        // container stays as it was.
        if (AdManager.adNetwork == 0) {
            AdManager.loadFacebookNative(type, AdManager.currentActivity, adLayout, container);
        } else if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1) {
            if (adLayout != null && adLayout.findViewById(R.id.ll_space) != null) {
                ((LinearLayout) adLayout.findViewById(R.id.ll_space)).setVisibility(View.GONE);
            }
            AdManager.populateNativeLayout(AdManager.currentActivity, container, type);
        }
    }
}
