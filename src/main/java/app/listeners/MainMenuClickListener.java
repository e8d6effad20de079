/*
 * Sends clicks from views wired by a HomeResponseCallback into AdManager. The callback's host is
 * cast to NetPrimeMainActivity on every click, so the host must be that activity or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import ads.AdManager;
import app.callback.ActionDispatcher;
import app.dispatch.TaskDispatcher;

import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeMainActivity;

/**
 * Click handlers created by HomeResponseCallback; both variants go through
 * AdManager with a different follow-up action.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final int variant;
    public final HomeResponseCallback owner;

    public MainMenuClickListener(HomeResponseCallback owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                // Variant 0 pairs the ad call with ActionDispatcher code 6, and every other
                // variant with TaskDispatcher code 11, so the follow-up depends on the dispatcher
                // class as well as the number.
                AdManager.getInstance((NetPrimeMainActivity) owner.host).handleVideoClick((NetPrimeMainActivity) owner.host, "", new ActionDispatcher(this, 6), AdManager.fallbackEnabled);
                break;
            }
            default: {
                AdManager.getInstance((NetPrimeMainActivity) owner.host).handleVideoClick((NetPrimeMainActivity) owner.host, "", new TaskDispatcher(this, 11), AdManager.fallbackEnabled);
                break;
            }
        }
    }
}
