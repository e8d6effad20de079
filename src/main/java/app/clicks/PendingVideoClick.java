/*
 * Gate callback that, when run, reads the tapped item from dispatcher.target by kind, picks the
 * details screen and starts it with the item's id under the extra "Id". The position was fixed
 * when the tap happened, so the list must still hold that item when the gate answers.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Model.ItemCategoryPost;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.NetPrime.Model.ItemShow;

import ads.ConfigStringCallback;
import app.browse.MovieFragment;
import app.browse.TvShowFragment;
import app.callback.ActionDispatcher;

/**
 * Opens the details of the tapped item once the ad gate has answered. Kind 5 is a related movie
 * of AdultMovieDetailsActivity, 6 a row of AdultMoviesActivity, 8 a row of CategoryPostActivity
 * (details by video type), 11 a row of MovieFragment, 12 a row of TvShowFragment.
 */
public final class PendingVideoClick implements ConfigStringCallback {
    /**
     * Index into the target's list as it stood at tap time.
     */
    public final int position;
    public final int kind;
    public final ActionDispatcher dispatcher;

    public PendingVideoClick(int position, int kind, ActionDispatcher dispatcher) {
        this.position = position;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onConfigReceived(String result) {
        Object target = dispatcher.target;
        Activity activity;
        // Default screen; case 8 and the default branch may switch it to ShowDetailsActivity.
        Class<?> dest = AdultMovieDetailsActivity.class;
        String id;
        // The kind decides both how target is cast and which list is read, so each kind must match
        // the object in dispatcher.target.
        switch (kind) {
            case 5:
                activity = (AdultMovieDetailsActivity) target;
                id = ((ItemMovie) ((AdultMovieDetailsActivity) target).relatedMovies.get(position)).getMovieId();
                break;
            case 6:
                activity = (AdultMoviesActivity) target;
                id = ((ItemMovie) ((AdultMoviesActivity) target).items.get(position)).getMovieId();
                break;
            case 8: {
                activity = (CategoryPostActivity) target;
                ItemCategoryPost post = (ItemCategoryPost) ((CategoryPostActivity) target).items.get(position);
                // Exact, case-sensitive match: any other type, even "shows", opens
                // AdultMovieDetailsActivity.
                if (post.getVideoType().equals("Shows")) {
                    dest = ShowDetailsActivity.class;
                }
                id = post.getVideoId();
                break;
            }
            case 11:
                // requireActivity throws if the fragment is no longer attached when the gate
                // answers.
                activity = ((MovieFragment) target).requireActivity();
                id = ((ItemMovie) ((MovieFragment) target).items.get(position)).getMovieId();
                break;
            // Kind 12, and every kind not listed, reads target as a TvShowFragment and uses its
            // show id.
            default:
                activity = ((TvShowFragment) target).requireActivity();
                dest = ShowDetailsActivity.class;
                id = ((ItemShow) ((TvShowFragment) target).items.get(position)).getShowId();
                break;
        }
        Intent intent = new Intent(activity, dest);
        intent.putExtra("Id", id);
        activity.startActivity(intent);
    }
}
