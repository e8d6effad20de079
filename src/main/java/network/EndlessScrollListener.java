/*
 * Triggers pagination as a RecyclerView scrolls: when no load is pending and the last visible item
 * is within one position of the item count, the owning screen is asked for its next page. The
 * fields previousTotal and loading form a small state machine: loading turns true when a page is
 * requested and false once the item count grows past previousTotal. A shrinking count resets the
 * baseline, and an empty list holds loading true until items arrive. The PagedGridScrollListener
 * kind picks which owner type and load method are used.
 */
package network;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;

import app.listeners2.PagedGridScrollListener;

import app.browse.MovieFragment;
import app.browse.TvShowFragment;

import tasks.DelayedTask;


public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int previousTotal;
    public boolean loading;
    /**
     * Must be set before the first scroll event; it is dereferenced with no null check.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // A drop in count, such as a cleared list, resets the baseline; from previousTotal 40 to a
        // count of 0 gives previousTotal 0 and loading true.
        if (totalItemCount < previousTotal) {
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // Growth ends the pending load: previousTotal 20 and a count of 40 give loading false and
        // previousTotal 40.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        int visibleThreshold = 1;
        // With 40 items, last visible position 39 triggers since 40 <= 40, while position 38 does
        // not since 40 <= 39 is false.
        if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
            // Every subclass must be a PagedGridScrollListener, because its kind selects the owner
            // type cast below.
            PagedGridScrollListener listener = (PagedGridScrollListener) this;
            // A kind that does not match the owner's real type throws ClassCastException at the
            // cast.
            Object owner = listener.owner;
            // Load the next page while the last response said more pages follow, else hide the
            // loading row after a delay
            switch (listener.kind) {
                case 0: {
                    AdultMoviesActivity activity = (AdultMoviesActivity) owner;
                    // page is raised before the load call so the load reads the new page number.
                    if (activity.loadMore) {
                        activity.page++;
                        activity.loadMovies();
                        break;
                    }
                    new Handler().postDelayed(new DelayedTask(listener, 17), 1000L);
                    break;
                }
                case 1: {
                    AdultShowActivity activity = (AdultShowActivity) owner;
                    if (activity.loadMore) {
                        activity.page++;
                        activity.loadShows();
                        break;
                    }
                    new Handler().postDelayed(new DelayedTask(listener, 18), 1000L);
                    break;
                }
                case 2: {
                    CategoryPostActivity activity = (CategoryPostActivity) owner;
                    if (activity.loadMore) {
                        activity.page++;
                        activity.loadPosts();
                        break;
                    }
                    new Handler().postDelayed(new DelayedTask(listener, 19), 1000L);
                    break;
                }
                case 3: {
                    MovieFragment fragment = (MovieFragment) owner;
                    if (fragment.loadMore) {
                        fragment.page++;
                        fragment.loadMovies();
                        break;
                    }
                    new Handler().postDelayed(new DelayedTask(listener, 20), 1000L);
                    break;
                }
                default: {
                    TvShowFragment fragment = (TvShowFragment) owner;
                    if (fragment.loadMore) {
                        fragment.page++;
                        fragment.loadTvShows();
                        break;
                    }
                    new Handler().postDelayed(new DelayedTask(listener, 21), 1000L);
                    break;
                }
            }
            // Set in both branches, so nothing triggers again until the count changes; when no
            // more pages follow, the count does not grow from a request, so the listener stays
            // idle.
            loading = true;
        }
    }
}
