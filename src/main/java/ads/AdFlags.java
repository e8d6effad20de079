/*
 * Keeps app-open state in static fields shared by the whole process, and passes every lifecycle
 * event to a new MyFileApp_LifecycleAdapter built around this object. onMoveToForeground passes
 * this object to the shared adLoader as its fallback. When no ad is shown, the empty
 * onAdUnavailable leaves the current screen as it is.
 */
package ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prilavel.castlevideos.Ads.MyFileApp_LifecycleAdapter;

/**
 * The app-open ad state, and the process lifecycle observer that shows the app-open ad when the
 * app comes back to the foreground.
 */
public final class AdFlags implements LifecycleEventObserver, AdFallbackCallback {
    /** "loaded" while an app-open ad is held. */
    public static String loadState = "";
    public static boolean loadBlocked = false;
    /**
     * One loader for the whole process, so the held ad and its loading and showing flags are
     * shared by every screen.
     */
    public static AppOpenAdManager adLoader = new AppOpenAdManager();
    public static boolean fallbackSuppressed = false;
    /** "show" or "fail": how the last app-open ad ended. */
    public static String lastOutcome = "";

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A new adapter is made for each event, and the same false and null arguments go with
        // every event.
        new MyFileApp_LifecycleAdapter(this).dispatchLifecycleEvent(event, false, null);
    }

    /**
     * Shows the held app-open ad over the screen the user comes back to, or starts a load for the
     * next time.
     */
    public void onMoveToForeground() {
        // All four must hold. Otherwise nothing happens, and not even a load for the next return
        // starts.
        if (AdManager.currentActivity != null && AdManager.adsEnabled == 1 && AdManager.interstitialFlag == 1
                && !AdManager.adsSuspended) {
            adLoader.registerCallback(AdManager.currentActivity, this);
        }
    }

    public void onAppBackgrounded() {
        // Nothing to do: the held ad waits for the next return.
    }

    // The screen under a resume ad simply stays.
    @Override
    public void onAdUnavailable() {
    }
}
