/*
 * Turns a list position, captured at tap time, into a details or category screen once the ad gate
 * calls back. The kind picks the host type that dispatcher.target is cast to and the host list
 * that position indexes. The chosen host supplies both the list item and the Activity that starts
 * the intent.
 */
package app.itemclick;

import android.app.Activity;
import android.content.Intent;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategory;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;

import ads.ConfigStringCallback;
import app.browse.CategoryFragment;
import app.dispatch.TaskDispatcher;

/**
 * Opens the screen of the tapped row once the ad gate has answered. Kind 7 is a row of
 * AdultShowActivity, 9 a related show of ShowDetailsActivity (both open ShowDetailsActivity), 10 a
 * category of CategoryFragment (opens CategoryPostActivity).
 */
public final class PositionCallback implements ConfigStringCallback {
    /**
     * Index into the host's list. It is read only when the callback fires, so the list must still
     * hold it then, or get throws IndexOutOfBoundsException.
     */
    public final int position;
    public final int kind;
    public final TaskDispatcher dispatcher;

    public PositionCallback(int position, int kind, TaskDispatcher dispatcher) {
        this.position = position;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onConfigReceived(String result) {
        Activity activity;
        Intent intent;
        // Any kind other than 7 or 9, including 10, falls to the category branch.
        switch (kind) {
            case 7: {
                AdultShowActivity host = (AdultShowActivity) dispatcher.target;
                activity = host;
                intent = new Intent(host, ShowDetailsActivity.class);
                intent.putExtra("Id", ((ItemShow) host.items.get(position)).getShowId());
                break;
            }
            case 9: {
                ShowDetailsActivity host = (ShowDetailsActivity) dispatcher.target;
                activity = host;
                intent = new Intent(host, ShowDetailsActivity.class);
                intent.putExtra("Id", ((ItemShow) host.relatedShows.get(position)).getShowId());
                break;
            }
            default: {
                CategoryFragment host = (CategoryFragment) dispatcher.target;
                // A Fragment is not a Context, so its activity is fetched for the Intent.
                // requireActivity throws if the fragment has been detached.
                activity = host.requireActivity();
                ItemCategory category = (ItemCategory) host.items.get(position);
                intent = new Intent(activity, CategoryPostActivity.class);
                intent.putExtra("Id", category.getCategoryId());
                intent.putExtra("Name", category.getCategoryName());
                break;
            }
        }
        // The result string is never read. Every branch assigns both activity and intent, so one
        // start call serves all three.
        activity.startActivity(intent);
    }
}
