/*
 * Task object whose kind decides which of its two entry points does anything: run handles kind 19,
 * onConfigReceived handles kind 21, and other kinds fall through both. owner, action and extra are
 * untyped and cast per kind, so each creator must pass the types its kind expects.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;

import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent;

import ads.AdFlags;
import ads.AdManager;
import ads.ConfigStringCallback;
import app.callback.ActionDispatcher;
import app.dispatch.TaskDispatcher;
import app.ui.adapter.HomeSectionAdapter;
import util.fit.AdLoadCallback;

/**
 * Shared task object; kind selects the behaviour. Kind 19 runs when the splash app-open ad has
 * loaded: action is the splash completion listener.
 */
public final class AdLoadTask implements Runnable, ConfigStringCallback {
    public final Object owner;
    public final int kind;
    public final Object action;
    public final Object extra;

    public AdLoadTask(Object owner, int kind, Object action, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                // The countdown sets appOpenTimeoutMillis to 0 when it ends; an ad that comes later
                // is kept for the next start.
                if (AdManager.appOpenTimeoutMillis > 0) {
                    BaseSplashActivity splash = (BaseSplashActivity) owner;
                    // The countdown is cancelled so it no longer fires while the loaded ad is
                    // handled. The loader's result then goes to an ActionDispatcher of kind 1
                    // wrapping this task.
                    splash.countdownTimer.cancel();
                    AdFlags.adLoader.registerCallback(splash, new ActionDispatcher(this, 1));
                }
                break;
        }
    }

    @Override
    public void onConfigReceived(String result) {
        switch (kind) {
            case 21: {
                // An item of a home section (owner: TaskDispatcher kind 20 of
                // HomeContentMoreActivity, or AdLoadCallback kind 4 of a home row) opens the details
                // screen in action with extra "Id". Sports and live TV have no screen (action null).
                if (action == null) {
                    break;
                }
                // The launching activity is the dispatcher's target, or else the adapter that owns
                // the AdLoadCallback. Any other owner type throws ClassCastException.
                Activity activity = owner instanceof TaskDispatcher
                        ? (Activity) ((TaskDispatcher) owner).target
                        : ((HomeSectionAdapter) ((AdLoadCallback) owner).owner).activity;
                // action must be the Class of the screen to open; any other value throws at this
                // cast.
                Intent intent = new Intent(activity, (Class<?>) action);
                intent.putExtra("Id", ((ItemHomeContent) extra).getVideoId());
                activity.startActivity(intent);
                break;
            }
        }
    }
}
