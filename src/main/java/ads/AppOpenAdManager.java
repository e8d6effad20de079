/*
 * Holds at most one app-open ad: onAdLoaded stores it and runs the task left by scheduleLoad, and
 * registerCallback takes it out and shows it once.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the app-open ad (AdManager.appOpenAdUnitId). A task handed to scheduleLoad runs
 * once the ad has loaded.
 */
public final class AppOpenAdManager extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenAd appOpenAd;
    public boolean showing;
    public boolean loading;
    public Runnable pendingTask;

    public void loadAd(Activity activity) {
        // No new request starts while a load is running or an ad is held, so two loads never
        // overlap.
        if (loading || appOpenAd != null) {
            return;
        }
        loading = true;
        AppOpenAd.load(activity, AdManager.appOpenAdUnitId, new AdRequest.Builder().build(), this);
    }

    public void scheduleLoad(Activity activity, Runnable task) {
        // A later call replaces an earlier task; the newest task runs when the running load ends.
        pendingTask = task;
        loadAd(activity);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        loading = false;
        appOpenAd = ad;
        AdFlags.loadState = "loaded";
        Runnable task = pendingTask;
        // Cleared before the task runs, so it runs only once and can schedule another task without
        // that one being wiped.
        pendingTask = null;
        if (task != null) {
            task.run();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loading = false;
        pendingTask = null;
    }

    /**
     * Shows the held ad; the callback runs when it is closed or fails. Without an ad the callback
     * runs at once and a load starts for the next time.
     */
    public void registerCallback(Activity activity, AdFallbackCallback callback) {
        // While showing is true, the call returns without running the callback.
        if (showing) {
            return;
        }
        if (appOpenAd == null) {
            callback.onAdUnavailable();
            loadAd(activity);
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, callback, activity, 1));
        showing = true;
        AdFlags.loadState = "";
        AppOpenAd ad = appOpenAd;
        // Taken out of the field before show, so each ad is shown once and a later loadAd is not
        // blocked by it.
        appOpenAd = null;
        ad.show(activity);
    }
}
