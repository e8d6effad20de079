/*
 * Acts on an in-app update check result from Play Core. When an update is available and flexible
 * updates are allowed, it starts the update flow; when a downloaded update is waiting, it
 * completes the install; otherwise it goes on to parse the ad configuration for the given activity
 * and listener. Only that last branch passes control on to the ad setup.
 */
package app.tasks;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.json.JSONObject;

import ads.ConfigResponseListener;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import listeners.AdCompletionListener;

/**
 * The four fields are cast in onSuccess, so an instance must be built with the types it expects, or
 * the cast throws ClassCastException.
 */
public final class UpdateCheckCallback implements OnSuccessListener {

    public final Object owner;
    public final Object activity;
    public final Object payload;
    public final Object callback;

    public UpdateCheckCallback(Object owner, Object activity, Object payload, Object callback) {
        this.owner = owner;
        this.activity = activity;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        ConfigResponseListener listener = (ConfigResponseListener) owner;
        Activity activity = (Activity) this.activity;
        JSONObject remoteConfig = (JSONObject) payload;
        AdCompletionListener adListener = (AdCompletionListener) callback;

        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;

        // In Play Core, 2 is UPDATE_AVAILABLE and update type 0 is FLEXIBLE; the flow's result
        // returns to the activity under request code 11.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                listener.adsManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 11);
                return;
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
                return;
            }
        }
        // Install status 11 is DOWNLOADED; completeUpdate is skipped when the owner has no update
        // manager.
        if (appUpdateInfo.installStatus() == 11) {
            BaseSplashActivity baseSplashActivity = listener.adsManager;
            AppUpdateManager appUpdateManager = baseSplashActivity.appUpdateManager;
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        } else {
            listener.adsManager.parseAdConfig(activity, remoteConfig, adListener);
            Log.e("TAG", "checkForAppUpdateAvailability: something else");
        }
    }
}
