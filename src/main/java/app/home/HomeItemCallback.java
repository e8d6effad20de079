/*
 * Callback that, once the ad gate answers, builds an intent from the stored home section and
 * starts it from the fragment held by the dispatcher. The answer string itself is never read.
 */
package app.home;

import android.content.Intent;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.HomeContentMoreActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemHome;

import ads.ConfigStringCallback;
import app.browse.RecommendFragment;
import app.dispatch.TaskDispatcher;

/**
 * Kind 5: "view all" of a home section, once the ad gate has answered, opens
 * HomeContentMoreActivity for the section's id and title.
 */
public final class HomeItemCallback implements ConfigStringCallback {
    public final int kind;
    public final TaskDispatcher dispatcher;
    public final ItemHome home;

    public HomeItemCallback(int kind, TaskDispatcher dispatcher, ItemHome home) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.home = home;
    }

    @Override
    public final void onConfigReceived(String result) {
        // dispatcher.target must be a RecommendFragment, or this cast throws ClassCastException.
        RecommendFragment fragment = (RecommendFragment) dispatcher.target;
        // requireActivity throws IllegalStateException if the fragment is no longer attached by
        // the time the gate answers.
        Intent intent = new Intent(fragment.requireActivity(), HomeContentMoreActivity.class);
        intent.putExtra("Id", home.getHomeId());
        intent.putExtra("Name", home.getHomeTitle());
        fragment.startActivity(intent);
    }
}
