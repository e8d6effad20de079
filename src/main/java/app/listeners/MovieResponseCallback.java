/*
 * Handles Retrofit results for one page of movie items on an ItemMovieActivity, appending what
 * arrives to the grid's adapter. The kind given at construction selects a branch, but both
 * branches of each callback run the same steps. Together with the scroll listener it keeps paging
 * in step: the listener sets canLoadMore false and isLoadingMore true before a request, and a
 * response here restores canLoadMore so the next page can load.
 */
package app.listeners;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemMovieActivity;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.HomeSectionAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieResponseCallback implements Callback {

    /**
     * Only selects a switch branch; every value produces the same behaviour.
     */
    public final int kind;
    public final ItemMovieActivity activity;

    public MovieResponseCallback(ItemMovieActivity itemMovieActivity, int i) {
        this.kind = i;
        this.activity = itemMovieActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        ItemMovieActivity itemMovieActivity = this.activity;
        switch (i) {
            case 0:
                // Nothing is touched once the activity is finishing. Otherwise the error layout is
                // shown and both progress views hidden, as either a first load or a load-more
                // could have been running.
                if (!itemMovieActivity.isFinishing()) {
                    itemMovieActivity.binding.lytError.setVisibility(0);
                    itemMovieActivity.binding.progress.setVisibility(8);
                    itemMovieActivity.binding.progressMore.setVisibility(8);
                    itemMovieActivity.isLoadingMore = false;
                    return;
                }
                return;
            default:
                if (!itemMovieActivity.isFinishing()) {
                    itemMovieActivity.binding.lytError.setVisibility(0);
                    itemMovieActivity.binding.progress.setVisibility(8);
                    itemMovieActivity.binding.progressMore.setVisibility(8);
                    itemMovieActivity.isLoadingMore = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        ItemMovieActivity itemMovieActivity = this.activity;
        switch (i) {
            case 0:
                if (!itemMovieActivity.isFinishing()) {
                    (itemMovieActivity.isLoadingMore ? itemMovieActivity.binding.progressMore : itemMovieActivity.binding.progress).setVisibility(8);
                    // The progress view hidden is the one the request showed, chosen by
                    // isLoadingMore; canLoadMore is restored before parsing, so even a null body
                    // lets scrolling request another page.
                    itemMovieActivity.canLoadMore = true;
                    itemMovieActivity.isLoadingMore = false;
                    ArrayList arrayList = new ArrayList();
                    if (response.body() != null) {
                        // Skip items whose slug marks them as hidden
                        for (int i2 = 0; i2 < ((List) response.body()).size(); i2++) {
                            // Items with a null slug are kept; others are dropped when the
                            // lowercased slug contains hide, so a slug like Film-Hide is skipped.
                            if (((MovieItem) ((List) response.body()).get(i2)).getSlug() == null || !((MovieItem) ((List) response.body()).get(i2)).getSlug().toLowerCase().contains("hide")) {
                                arrayList.add((MovieItem) ((List) response.body()).get(i2));
                            }
                        }
                        // New items are appended to the adapter's existing list, so earlier pages
                        // stay; notifyDataSetChanged then rebinds the whole grid.
                        HomeSectionAdapter homeSectionAdapter = itemMovieActivity.adapter;
                        ((List) homeSectionAdapter.items).addAll(arrayList);
                        homeSectionAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!itemMovieActivity.isFinishing()) {
                    (itemMovieActivity.isLoadingMore ? itemMovieActivity.binding.progressMore : itemMovieActivity.binding.progress).setVisibility(8);
                    itemMovieActivity.canLoadMore = true;
                    itemMovieActivity.isLoadingMore = false;
                    ArrayList arrayList2 = new ArrayList();
                    if (response.body() != null) {
                        for (int i3 = 0; i3 < ((List) response.body()).size(); i3++) {
                            if (((MovieItem) ((List) response.body()).get(i3)).getSlug() == null || !((MovieItem) ((List) response.body()).get(i3)).getSlug().toLowerCase().contains("hide")) {
                                arrayList2.add((MovieItem) ((List) response.body()).get(i3));
                            }
                        }
                        HomeSectionAdapter homeSectionAdapter2 = itemMovieActivity.adapter;
                        ((List) homeSectionAdapter2.items).addAll(arrayList2);
                        homeSectionAdapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
