/*
 * Handles one AdMob banner request for an AdManager. A failure clears the manager's
 * admobBannerView, and the static adNetwork then picks either the custom banner or a Facebook
 * banner whose result goes to AdViewListener. A success puts bannerView into the container and
 * fills its banner_container with the manager's admobBannerView, or leaves that to
 * showPendingBanner when none is held.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.prilavel.castlevideos.R;

/**
 * Handles the AdMob banner. On failure it tries a Facebook banner or the custom banner instead. On
 * success it moves the shared bannerView into the container.
 */
public final class AdmobBannerAdListener extends AdListener {

    public final AdManager adManager;
    /**
     * Layout that holds banner_container and, in some layouts, ll_space; on success it is added to
     * container.
     */
    public final View bannerView;
    public final Activity activity;
    public final ViewGroup container;

    public AdmobBannerAdListener(AdManager adManager, View view, Activity activity, ViewGroup viewGroup) {
        this.adManager = adManager;
        bannerView = view;
        this.activity = activity;
        container = viewGroup;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before any fallback starts, so a later onAdLoaded cannot show the view from this
        // failed request.
        adManager.admobBannerView = null;
        // When adNetwork is 1, no Facebook banner is tried. The spacer is hidden, and the custom
        // banner appears only when moreAppsLink is non-empty and adsVisibleFlag is 1.
        if (AdManager.adNetwork == 1) {
            // The lookup returns null when the layout has no ll_space, so the cast runs only after
            // the check.
            if (this.bannerView.findViewById(R.id.ll_space) != null)
                ((LinearLayout) this.bannerView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

            if (!AdManager.moreAppsLink.isEmpty() && AdManager.adsVisibleFlag == 1)
                AdManager.getInstance(this.activity).populateCustomBanner(this.activity, this.container);
        } else {
            // Any other adNetwork value requests a 50-high Facebook banner, and AdViewListener
            // handles its result.
            AdView adView = new AdView(activity, AdManager.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_50);
            // The new AdView is not placed here; AdViewListener receives it together with the
            // container and bannerView.
            AdViewListener adListener = new AdViewListener(activity, container, adView, bannerView);

            AdView.AdViewLoadConfig loadConfig = adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            adView.loadAd(loadConfig);
        }
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * bannerView must contain banner_container, because the FrameLayout found there is used
     * without a null check.
     */
    @Override
    public void onAdLoaded() {
        // The container is emptied before bannerView is added, so an earlier banner is replaced,
        // not stacked.
        FrameLayout frameLayout = (FrameLayout) bannerView.findViewById(R.id.banner_container);
        // Emptying the container first also detaches bannerView if it was already there, and
        // addView needs that because a view that has a parent cannot be added again.
        container.removeAllViews();
        container.addView(bannerView);

        // admobBannerView is used once: it is moved into banner_container and then cleared. A
        // later onAdLoaded therefore goes to showPendingBanner.
        if (adManager.admobBannerView != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adManager.admobBannerView);
            adManager.admobBannerView = null;
            Log.e("admobBannerStatus", "    show:  ");

            // The spacer is hidden only when the AdMob view is actually placed; the
            // showPendingBanner path leaves it alone.
            if (bannerView.findViewById(R.id.ll_space) != null)
                ((LinearLayout) bannerView.findViewById(R.id.ll_space)).setVisibility(View.GONE);

        } else {
            adManager.showPendingBanner(frameLayout, bannerView);
        }
    }

    @Override
    public void onAdOpened() {
    }
}
