/*
 * Handles every click on the start menu with one class, choosing the action from a kind code fixed
 * at construction. Storage destinations go through StartActivity.requestPermissions, while
 * settings waits for the ad gate.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.activity.StartActivity;

import ads.AdManager;
import app.callback.ActionDispatcher;

/**
 * The start menu's clicks: 0 back, 1 status saver and 2 local videos (both ask for storage access
 * first), 3 settings after the interstitial gate, 4 premium.
 */
public final class StartClickListener implements View.OnClickListener {
    public final StartActivity context;
    public final int kind;

    public StartClickListener(StartActivity context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind above 3 falls to the default branch and opens the subscription screen.
        switch (kind) {
            case 0:
                context.onBackPressed();
                break;
            case 1:
                // Destination 2 is the status saver.
                context.requestPermissions(2);
                break;
            case 2:
                // Destination 1 is the local video list.
                context.requestPermissions(1);
                break;
            case 3:
                // Settings opens only when the gate's dispatcher runs, as kind 21 with this
                // listener.
                AdManager.getInstance(context).handleVideoClick(context, "", new ActionDispatcher(this, 21), AdManager.fallbackEnabled);
                break;
            default:
                // Opens the subscription screen directly, with no permission step and no ad gate.
                context.startActivity(new Intent(context, SubscriptionActivity.class));
                break;
        }
    }
}
