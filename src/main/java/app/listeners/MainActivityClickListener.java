/*
 * Routes clicks on the main screen by a variant number fixed when the listener is built. Three
 * variants start another activity with an explicit Intent from the stored activity. The fourth
 * hands the click to the AdManager singleton, together with a TaskDispatcher that wraps this
 * listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import app.dispatch.TaskDispatcher;

import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeMainActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeSettingsActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.SearchActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

/**
 * Click handlers of NetPrimeMainActivity, selected by variant:
 * 0 opens the subscription screen, 1 the search screen, 2 goes through
 * AdManager, any other opens the settings screen.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 have their own branch, so any other number, negatives included, opens the
     * settings screen.
     */
    public final int variant;
    public final NetPrimeMainActivity activity;

    public MainActivityClickListener(NetPrimeMainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
            }
            case 1: {
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            }
            case 2: {
                // No activity is started here. AdManager receives an empty string, the current
                // AdManager.fallbackEnabled value and TaskDispatcher code 10 built around this
                // listener.
                AdManager.getInstance(activity).handleVideoClick(activity, "", new TaskDispatcher(this, 10), AdManager.fallbackEnabled);
                break;
            }
            default: {
                activity.startActivity(new Intent(activity, NetPrimeSettingsActivity.class));
                break;
            }
        }
    }
}
