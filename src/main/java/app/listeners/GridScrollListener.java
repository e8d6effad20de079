/*
 * Triggers loading of the next page of a grid list while the user scrolls down, writing scroll
 * counts and paging flags straight into the host activity. The kind given at construction picks
 * the host: 0 treats it as an ItemMovieActivity and any other value as an ItemSeriesActivity, so
 * the host passed in must match or the cast throws. Setting canLoadMore to false here, and back to
 * true in the response callbacks, keeps one page request in flight at a time.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemMovieActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.ItemSeriesActivity;

import app.listeners3.WebPlayerHost;

public final class GridScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Selects which activity type the host is cast to in onScrolled; it is fixed for the
     * listener's life.
     */
    public final int kind;
    public final WebPlayerHost host;
    public final GridLayoutManager layoutManager;

    public GridScrollListener(WebPlayerHost host, GridLayoutManager gridLayoutManager, int i) {
        this.kind = i;
        this.host = host;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int firstVisibleItemPosition;
        int i3 = this.kind;
        GridLayoutManager gridLayoutManager2 = this.layoutManager;
        WebPlayerHost webPlayerHost = this.host;
        switch (i3) {
            case 0:
                // Only downward scrolls (positive dy) are checked; upward or zero scrolls leave
                // every flag untouched.
                if (i2 > 0) {
                    ItemMovieActivity itemMovieActivity = (ItemMovieActivity) webPlayerHost;
                    itemMovieActivity.visibleItemCount = gridLayoutManager2.getChildCount();
                    itemMovieActivity.totalItemCount = gridLayoutManager2.getItemCount();
                    // Counts are read fresh on each scroll: 6 visible children at first position
                    // 14 with 20 items gives 6 + 14 = 20 >= 20, so the next page is requested.
                    firstVisibleItemPosition = gridLayoutManager2.findFirstVisibleItemPosition();
                    // Load the next page once the end of the list has been reached
                    if (itemMovieActivity.canLoadMore && itemMovieActivity.visibleItemCount + firstVisibleItemPosition >= itemMovieActivity.totalItemCount) {
                        // The flags are set before loadPage runs: canLoadMore false blocks repeat
                        // triggers during further scrolling, and isLoadingMore true makes the
                        // response callback hide the bottom progress view rather than the main
                        // one.
                        itemMovieActivity.canLoadMore = false;
                        itemMovieActivity.isLoadingMore = true;
                        itemMovieActivity.currentPage++;
                        itemMovieActivity.loadPage();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (i2 > 0) {
                    ItemSeriesActivity itemSeriesActivity = (ItemSeriesActivity) webPlayerHost;
                    itemSeriesActivity.visibleItemCount = gridLayoutManager2.getChildCount();
                    itemSeriesActivity.totalItemCount = gridLayoutManager2.getItemCount();
                    firstVisibleItemPosition = gridLayoutManager2.findFirstVisibleItemPosition();
                    if (itemSeriesActivity.canLoadMore && itemSeriesActivity.visibleItemCount + firstVisibleItemPosition >= itemSeriesActivity.totalItemCount) {
                        itemSeriesActivity.canLoadMore = false;
                        itemSeriesActivity.isLoadingMore = true;
                        itemSeriesActivity.currentPage++;
                        itemSeriesActivity.loadPage();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
