/*
 * Runnable that, depending on kind, casts the listener's owner to one of five screens and hides
 * the progress row of that screen's adapter.
 */
package tasks;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;

import app.browse.MovieFragment;
import app.browse.TvShowFragment;
import app.listeners2.PagedGridScrollListener;

/**
 * Posted by EndlessScrollListener when the end of a paged list is reached and no page follows:
 * hides the owner's loading row. Kinds 17 to 21 match the listener's owner modes 0 to 4.
 */
public final class DelayedTask implements Runnable {
    public final PagedGridScrollListener listener;
    public final int kind;

    public DelayedTask(PagedGridScrollListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // owner is read when the task runs, not when it was posted, so it reflects the listener's
        // owner at that moment.
        Object owner = listener.owner;
        switch (kind) {
            case 17:
                ((AdultMoviesActivity) owner).adapter.hideProgress();
                break;
            case 18:
                ((AdultShowActivity) owner).adapter.hideProgress();
                break;
            case 19:
                ((CategoryPostActivity) owner).adapter.hideProgress();
                break;
            case 20:
                ((MovieFragment) owner).adapter.hideProgress();
                break;
            // Every kind other than 17 to 20 lands here, so 21 and any unknown kind treat the
            // owner as a TvShowFragment; an owner of another type throws ClassCastException.
            default:
                ((TvShowFragment) owner).adapter.hideProgress();
                break;
        }
    }
}
