/*
 * Volley error listener for the config download. It builds the no-internet dialog from
 * TaskDispatcher's target, wires the retry button, and stores the dialog on the activity as
 * loadingDialog before showing it.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.R;

import app.dispatch.TaskDispatcher;
import app.listeners3.ClickDispatcher;
import app.listeners3.TargetHolder;
import listeners.AdCompletionListener;

/**
 * The config could not be downloaded: the app's no-internet dialog is shown, its retry button
 * downloading again (ClickDispatcher 5), its exit button closing the app.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final BaseSplashActivity adsManager;
    public final Activity activity;
    public final int code;
    public final AdCompletionListener callback;

    public ConfigErrorListener(BaseSplashActivity adsManager, Activity activity, int code, AdCompletionListener callback) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No dialog is shown over an activity that is finishing.
        if (adsManager.isFinishing()) {
            return;
        }
        Dialog dialog = (Dialog) new TaskDispatcher(adsManager).target;
        // The retry click gets this listener, with its activity, code and callback, through
        // TargetHolder.
        dialog.findViewById(R.id.retryBtn).setOnClickListener(new ClickDispatcher(new TargetHolder(this), 5));
        // Each error replaces the stored reference with its new dialog.
        adsManager.loadingDialog = dialog;
        dialog.show();
    }
}
