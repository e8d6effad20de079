/*
 * Success listener for one AdMob native request. It keeps the ad on the AdManager, advances the
 * shared index, and renders the ad with the same type, layout and container the request was made
 * for.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * An AdMob native ad has loaded: it is held by the AdManager and shown in the container.
 */
public final class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;
    public final Activity activity;
    public final ViewGroup container;
    public final int type;
    public final View adLayout;

    public NativeAdLoadCallback(AdManager adManager, Activity activity, ViewGroup container, int type, View adLayout) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
        this.type = type;
        this.adLayout = adLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored before showNativeAdContent runs; a later failed request clears it again in
        // AdmobNativeAdListener.
        adManager.admobNativeAd = nativeAd;
        AdManager.admobNativeIndex++;
        adManager.showNativeAdContent(type, activity, adLayout, container);
    }
}
