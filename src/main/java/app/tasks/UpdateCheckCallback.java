package app.tasks;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import ads.ConfigResponseListener;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;

/**
 * One class serves two unrelated callbacks. The four fields are cast differently in onSuccess and
 * onValue, so an instance must be built with the types its method expects, or the cast throws
 * ClassCastException.
 */
public final class UpdateCheckCallback implements Listener, OnSuccessListener {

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
        callback.AdCompletionListener adListener = (callback.AdCompletionListener) callback;

        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;

        // When an update is available and type 0 is allowed, only the update flow starts.
        // parseAdConfig is never reached on this path, even when sending the intent fails.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                listener.adsManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 11);
                return;
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
                return;
            }
        }
        // Status 11 only completes the update. The ad config is parsed only in the else branch, so
        // neither update path continues to ad setup.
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

    @Override
    public final void onValue(Object user) {
        // The fields are cast as client, flag, completion source and queue, and are passed with
        // the user to w in that order.
        FirestoreClient client = (FirestoreClient) owner;
        AtomicBoolean firstConnect = (AtomicBoolean) activity;
        TaskCompletionSource tcs = (TaskCompletionSource) payload;
        AsyncQueue asyncQueue = (AsyncQueue) callback;

        FirestoreClient.w(client, firstConnect, tcs, asyncQueue, (User) user);
    }
}
