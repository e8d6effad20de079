/*
 * Handles Facebook banner AdView results. On load, the view is stored in
 * AdManager.facebookBannerAdView and showPendingBanner places it in the container beside
 * anchorView. On error, the stored view is cleared. If adNetwork is 1, an AdMob banner is tried in
 * the same container. Otherwise the adView's ll_space spacer is hidden, and when moreAppsLink is
 * non-empty and adsVisibleFlag is 1, a custom banner is filled in instead.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.prilavel.castlevideos.R;

public final class AdViewListener implements AdListener {

    public final Activity activity;
    public final ViewGroup container;
    public final AdView adView;
    public final View anchorView;

    public AdViewListener(Activity activity, ViewGroup container, AdView adView, View anchorView) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        this.anchorView = anchorView;
    }

    /**
     * Click and impression events need no action here.
     */
    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
        AdManager.facebookBannerAdView = adView;
        AdManager adManager = AdManager.getInstance(activity);
        adManager.showPendingBanner(container, anchorView);
    }

    public void onError(Ad ad, AdError adError) {
        AdManager.facebookBannerAdView = null;
        if (AdManager.adNetwork == 1) {
            AdManager adManager = AdManager.getInstance(activity);
            adManager.loadAdmobBanner(activity, container, adView);
            // Returning here keeps the AdMob path from also reaching the spacer and custom-banner
            // steps.
            return;
        }

        if (adView.findViewById(R.id.ll_space) != null)
            ((LinearLayout) adView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

        if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1) {
            AdManager adManager2 = AdManager.getInstance(activity);
            adManager2.populateCustomBanner(activity, container);
        }
    }
}
