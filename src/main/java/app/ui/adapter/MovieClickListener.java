/*
 * Click handler shared by several list adapters, where the int kind decides how the payload is
 * cast and what a click does. Most kinds cast the payload to an adapter or request, take its
 * activity or context, and call AdManager.handleVideoClick with a new dispatcher that wraps this
 * listener and a fixed code, along with AdManager.fallbackEnabled. Kind 4 instead handles a season
 * tap directly by storing the chosen position and loading that season's episodes into the details
 * screen's episode adapter. Within onClick, only kind 4 reads the position field.
 */
package app.ui.adapter;

import android.view.View;

import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Model.Season;

import ads.AdManager;
import app.callback.ActionDispatcher;
import app.dispatch.TaskDispatcher;
import app.listeners.MovieDetailsCallback;
import app.videolist.ActionHandler;
import app.videolist.RecentVideoAdapter;
import app.videolist.StatusGridAdapter;
import app.videolist.VideoViewHolder;

public final class MovieClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 10 have their own case, and any other value is
     * handled as a VideoViewHolder payload.
     */
    public final int kind;
    /**
     * The object the click acts on; its required type depends on kind, and a mismatch throws
     * ClassCastException when clicked.
     */
    public final Object payload;
    /**
     * Row index of the clicked item, used by kind 4 to index both season lists.
     */
    public final int position;

    public MovieClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.payload = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 0:
                {
                    HomeContentAdapter adapter = (HomeContentAdapter) target;
                    // Kind 0 is the only branch that passes the label "video"; the others pass an
                    // empty string. Because the dispatcher is given this listener, kind, payload
                    // and position stay reachable from it.
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "video", new TaskDispatcher(this, 14), AdManager.fallbackEnabled);
                    return;
                }
            case 1:
                {
                    HomeSectionAdapter adapter = (HomeSectionAdapter) target;
                    // Each branch passes its own code: TaskDispatcher gets 14 to 17,
                    // ActionDispatcher gets 10 to 12, 23 and 24, and ActionHandler gets 0 and 1.
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new ActionDispatcher(this, 10), AdManager.fallbackEnabled);
                    return;
                }
            case 2:
                {
                    HomeContentAdapter adapter = (HomeContentAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new TaskDispatcher(this, 15), AdManager.fallbackEnabled);
                    return;
                }
            case 3:
                {
                    HomeContentAdapter adapter = (HomeContentAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new ActionDispatcher(this, 11), AdManager.fallbackEnabled);
                    return;
                }
            case 4:
                {
                    // Selecting a season swaps the episode list shown on the details screen
                    SeasonAdapter seasonAdapter = (SeasonAdapter) target;
                    EpisodeCallback listener = seasonAdapter.listener;
                    // With no listener the tap is ignored: the selection is not moved and neither
                    // list is refreshed.
                    if (listener != null) {
                        int position = this.position;
                        // Stored before the notifyDataSetChanged call at the end of this branch,
                        // so the rebind reads the new value.
                        seasonAdapter.selectedPosition = position;
                        // position must be a valid index into the season adapter's list.
                        Season season = (Season) seasonAdapter.seasons.get(position);
                        // The listener is the ActionDispatcher that MovieDetailsCallback made. Any
                        // other type throws here.
                        ActionDispatcher dispatcher = (ActionDispatcher) listener;
                        int dispatcherKind = dispatcher.kind;
                        Object dispatcherTarget = dispatcher.target;
                        // Both branches index the activity's seasons list with the same position
                        // as the adapter's list, so the two lists must line up index for index;
                        // tapping row 2, for example, loads the episodes of movieDetails.seasons
                        // at index 2.
                        switch (dispatcherKind) {
                            case 4:
                                {
                                    MovieDetails movieDetails = ((MovieDetailsCallback) dispatcherTarget).activity;
                                    HomeContentAdapter episodeAdapter = movieDetails.episodeAdapter;
                                    episodeAdapter.items = ((Season) movieDetails.seasons.get(position)).episodes;
                                    // Assigning items alone does not redraw the list; this call
                                    // makes the episode rows rebind.
                                    episodeAdapter.notifyDataSetChanged();
                                    break;
                                }
                            default:
                                {
                                    MovieDetails movieDetails = ((MovieDetailsCallback) dispatcherTarget).activity;
                                    HomeContentAdapter episodeAdapter = movieDetails.episodeAdapter;
                                    episodeAdapter.items = ((Season) movieDetails.seasons.get(position)).episodes;
                                    episodeAdapter.notifyDataSetChanged();
                                    break;
                                }
                        }
                        // The season rows are refreshed last, so they rebind with the updated
                        // selectedPosition.
                        seasonAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 5:
                {
                    HomeContentAdapter adapter = (HomeContentAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new TaskDispatcher(this, 16), AdManager.fallbackEnabled);
                    return;
                }
            case 6:
                {
                    HomeContentAdapter adapter = (HomeContentAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new ActionDispatcher(this, 12), AdManager.fallbackEnabled);
                    return;
                }
            case 7:
                {
                    // Kinds 7 and 9 take the context from a MovieRequest rather than from an
                    // adapter's activity.
                    MovieRequest request = (MovieRequest) target;
                    AdManager.getInstance(request.context).handleVideoClick(request.context, "", new TaskDispatcher(this, 17), AdManager.fallbackEnabled);
                    return;
                }
            case 8:
                {
                    StatusGridAdapter adapter = (StatusGridAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new ActionDispatcher(this, 23), AdManager.fallbackEnabled);
                    return;
                }
            case 9:
                {
                    MovieRequest request = (MovieRequest) target;
                    AdManager.getInstance(request.context).handleVideoClick(request.context, "", new ActionHandler(this, 0), AdManager.fallbackEnabled);
                    return;
                }
            case 10:
                {
                    RecentVideoAdapter adapter = (RecentVideoAdapter) target;
                    AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new ActionDispatcher(this, 24), AdManager.fallbackEnabled);
                    return;
                }
            default:
                {
                    // Any kind above 10, or below 0, lands here, and its payload must be a
                    // VideoViewHolder.
                    VideoViewHolder holder = (VideoViewHolder) target;
                    // The holder has no context of its own, so it uses its adapter's activity.
                    AdManager.getInstance(holder.activity.activity).handleVideoClick(holder.activity.activity, "", new ActionHandler(this, 1), AdManager.fallbackEnabled);
                    return;
                }
        }
    }
}
