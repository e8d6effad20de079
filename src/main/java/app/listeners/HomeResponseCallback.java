/*
 * Handles Retrofit results for three screens, picked by the kind given at construction: 0 appends
 * a page of series items to an ItemSeriesActivity grid, 1 fills the home screen of a
 * NetPrimeMainActivity, and any other value shows search results in a SearchActivity. The host
 * must be the matching activity or the cast throws. Every branch does nothing once the activity is
 * finishing. Item lists from the response are filtered by slug before display, and the paging
 * flags set by the grid scroll listener are reset here so the next page can be requested.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemSeriesActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeMainActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.SearchActivity;
import com.prilavel.castlevideos.NetPrime.Model.Data;
import com.prilavel.castlevideos.NetPrime.Model.Intro;
import com.prilavel.castlevideos.NetPrime.Model.LatestMovies;
import com.prilavel.castlevideos.NetPrime.Model.Search;
import com.prilavel.castlevideos.NetPrime.Model.TvSeries;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ads.AdManager;
import app.dialog.DialogCancelListener;
import app.listeners3.WebPlayerHost;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.HomeSectionAdapter;
import app.ui.adapter.MovieRequest;
import pager.PageListener;
import ui.binding.HomeBinding;

public final class HomeResponseCallback implements Callback {

    /**
     * Chooses which screen's handling runs in both callbacks; it must match the host's concrete
     * type.
     */
    public final int kind;
    public final WebPlayerHost host;

    public HomeResponseCallback(WebPlayerHost webPlayerHost, int i) {
        this.kind = i;
        this.host = webPlayerHost;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        WebPlayerHost webPlayerHost = this.host;
        switch (i) {
            case 0:
                // Shows the error layout and hides both the first-load and load-more progress
                // views, since either could be showing when the request fails.
                ItemSeriesActivity itemSeriesActivity = (ItemSeriesActivity) webPlayerHost;
                if (!itemSeriesActivity.isFinishing()) {
                    itemSeriesActivity.binding.lytError.setVisibility(0);
                    itemSeriesActivity.binding.progress.setVisibility(8);
                    itemSeriesActivity.binding.progressMore.setVisibility(8);
                    itemSeriesActivity.isLoadingMore = false;
                    return;
                }
                return;
            case 1:
                NetPrimeMainActivity netPrimeMainActivity = (NetPrimeMainActivity) webPlayerHost;
                if (!netPrimeMainActivity.isFinishing()) {
                    // Home load failed: the animSecond loading animation is hidden and rlBanner is
                    // shown.
                    netPrimeMainActivity.binding.animSecond.setVisibility(8);
                    netPrimeMainActivity.binding.rlBanner.setVisibility(0);
                    return;
                }
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) webPlayerHost;
                if (!searchActivity.isFinishing()) {
                    // Search failed: the spinner is hidden and rvSearch is made visible, the same
                    // view shown when a search finds nothing.
                    searchActivity.binding.progressBar.setVisibility(View.GONE);
                    searchActivity.binding.rvSearch.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        WebPlayerHost webPlayerHost;
        int i = this.kind;
        webPlayerHost = this.host;
        switch (i) {
            case 0:
                ItemSeriesActivity itemSeriesActivity = (ItemSeriesActivity) webPlayerHost;
                // A response can arrive after the user has left the screen; skipping a finishing
                // activity avoids touching its views.
                if (!itemSeriesActivity.isFinishing()) {
                    (itemSeriesActivity.isLoadingMore ? itemSeriesActivity.binding.progressMore : itemSeriesActivity.binding.progress).setVisibility(8);
                    // Only the progress view that was shown gets hidden: the load-more one when
                    // the scroll listener set isLoadingMore, the full one on the first page. Flags
                    // are reset before filtering, so a null body still re-enables paging.
                    itemSeriesActivity.canLoadMore = true;
                    itemSeriesActivity.isLoadingMore = false;
                    ArrayList arrayList = new ArrayList();
                    if (response.body() != null) {
                        int i4 = 0;
                        // Skip items whose slug marks them as hidden
                        while (i4 < ((List) response.body()).size()) {
                            // A null slug keeps the item; otherwise the slug is lowercased first,
                            // so "Ep-HIDE-2" is dropped just like "ep-hide-2".
                            if (((MovieItem) ((List) response.body()).get(i4)).getSlug() == null || !((MovieItem) ((List) response.body()).get(i4)).getSlug().toLowerCase().contains("hide")) {
                                arrayList.add((MovieItem) ((List) response.body()).get(i4));
                            }
                            i4++;
                        }
                        // Filtered items are appended, not replaced, so the grid grows page by
                        // page; notifyDataSetChanged then redraws the whole list.
                        HomeSectionAdapter homeSectionAdapter = itemSeriesActivity.adapter;
                        ((List) homeSectionAdapter.items).addAll(arrayList);
                        homeSectionAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NetPrimeMainActivity activity = (NetPrimeMainActivity) webPlayerHost;
                if (!activity.isFinishing()) {
                    // Hides the loading animation, reveals the second row and sets isHomeLoaded
                    // before any list adapter is set below.
                    activity.binding.animSecond.setVisibility(8);
                    activity.binding.lytRow2.setVisibility(0);
                    activity.isHomeLoaded = true;

                    // cardBanner is shown only when the stored isExtraVideoShow preference is
                    // true; otherwise its visibility is left unchanged.
                    if (activity.preferences.getBoolean("isExtraVideoShow")) {
                        activity.binding.cardBanner.setVisibility(0);
                    }
                    // One-time dialog telling how many videos can be watched for free
                    if (activity.preferences.getBoolean("isFirstTime") && AdManager.videoGateEnabled == 1 && AdManager.videoWatchLimit > SplashActivity.launchCount && !AdManager.adsSuspended) {
                        // isFirstTime is stored as false before the dialog is built, so the dialog
                        // appears at most once while the preference keeps that value.
                        activity.preferences.putValue("isFirstTime", Boolean.FALSE);
                        Dialog dialog = new Dialog(activity);
                        // The dialog cannot be dismissed by back or outside taps; the click
                        // listener on the update button is the only exit wired here.
                        dialog.setCancelable(false);
                        View inflate = activity.getLayoutInflater().inflate(R.layout.flow_free_video_dialog, null);
                        dialog.setContentView(inflate);
                        // The strict videoWatchLimit > launchCount test keeps the shown count
                        // positive: a limit of 5 with launchCount 2 reads First 3 Videos Free.
                        TextView textView = (TextView) inflate.findViewById(R.id.update);
                        ((TextView) inflate.findViewById(R.id.txtFreeVideo)).setText("First " + (AdManager.videoWatchLimit - SplashActivity.launchCount) + " Videos Free");
                        textView.setOnClickListener(new DialogCancelListener(5, activity, dialog));
                        dialog.create();
                        dialog.show();
                        // Window settings are applied after show: full width and wrapped height
                        // (-1 and -2 are MATCH_PARENT and WRAP_CONTENT), a zoom animation and a
                        // transparent background drawable.
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setWindowAnimations(R.style.ZoomDialogAnimation);
                            window.setLayout(-1, -2);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    }
                    // Slides go through the same slug filter; with a null body the list stays
                    // empty and the pager still gets an adapter with no pages.
                    ArrayList arrayList2 = new ArrayList();
                    if (response.body() != null) {
                        int i5 = 0;
                        while (i5 < ((Data) response.body()).getSlider().getSlide().size()) {
                            if (((Intro) ((Data) response.body()).getSlider().getSlide().get(i5)).getSlug() == null || !((Intro) ((Data) response.body()).getSlider().getSlide().get(i5)).getSlug().toLowerCase().contains("hide")) {
                                arrayList2.add((Intro) ((Data) response.body()).getSlider().getSlide().get(i5));
                            }
                            i5++;
                        }
                    }

                    // The pager adapter is set first, and the dots indicator is then bound to that
                    // same pager.
                    MovieRequest movieRequest = new MovieRequest(activity, arrayList2, 0);
                    activity.binding.viewPager.setAdapter(movieRequest);

                    HomeBinding homeBinding = activity.binding;
                    homeBinding.dotsIndicator.setViewPager(homeBinding.viewPager);

                    // The page-change listener is given this callback, not the activity.
                    activity.binding.viewPager.addOnPageChangeListener(new PageListener(this, 1));

                    // Latest movies fill the horizontal rvFirst row with HomeContentAdapter kind
                    // 2, the same kind the search screen uses for movie results.
                    ArrayList arrayList3 = new ArrayList();
                    if (response.body() != null) {
                        for (int i7 = 0; i7 < ((Data) response.body()).getLatest_movies().size(); i7++) {
                            if (((LatestMovies) ((Data) response.body()).getLatest_movies().get(i7)).getSlug() == null || !((LatestMovies) ((Data) response.body()).getLatest_movies().get(i7)).getSlug().toLowerCase().contains("hide")) {
                                arrayList3.add((LatestMovies) ((Data) response.body()).getLatest_movies().get(i7));
                            }
                        }
                    }
                    activity.binding.rvFirst.setLayoutManager(new LinearLayoutManager(webPlayerHost, LinearLayoutManager.HORIZONTAL, false));
                    activity.binding.rvFirst.setAdapter(new HomeContentAdapter(activity, arrayList3, 2));
                    // Latest series fill the horizontal rvThird row with adapter kind 4, matching
                    // the series row on the search screen.
                    ArrayList arrayList4 = new ArrayList();
                    if (response.body() != null) {
                        for (int i11 = 0; i11 < ((Data) response.body()).getLatest_tvseries().size(); i11++) {
                            if (((TvSeries) ((Data) response.body()).getLatest_tvseries().get(i11)).getSlug() == null || !((TvSeries) ((Data) response.body()).getLatest_tvseries().get(i11)).getSlug().toLowerCase().contains("hide")) {
                                arrayList4.add((TvSeries) ((Data) response.body()).getLatest_tvseries().get(i11));
                            }
                        }
                    }
                    activity.binding.rvThird.setLayoutManager(new LinearLayoutManager(webPlayerHost, LinearLayoutManager.HORIZONTAL, false));
                    activity.binding.rvThird.setAdapter(new HomeContentAdapter(activity, arrayList4, 4));
                    // Both click listeners receive this callback, with kind 0 for lytRow3 and kind
                    // 1 for lytFooter.
                    activity.binding.lytRow3.setOnClickListener(new MainMenuClickListener(this, 0));
                    activity.binding.lytFooter.setOnClickListener(new MainMenuClickListener(this, 1));
                    // The genre list is vertical; its layout manager is set regardless, but its
                    // adapter only when the body is present.
                    activity.binding.rvSecond.setLayoutManager(new LinearLayoutManager(webPlayerHost, LinearLayoutManager.VERTICAL, false));
                    if (response.body() != null) {
                        activity.binding.rvSecond.setAdapter(new HomeContentAdapter(activity, ((Data) response.body()).getFeatures_genre_and_movie(), 1));
                    }
                    return;
                }
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) webPlayerHost;
                if (!searchActivity.isFinishing()) {
                    // A null body and a body with no movies and no series both end by showing
                    // rvSearch.
                    Search search = (Search) response.body();
                    if (search != null) {
                        // Each result type gets its own horizontal row and header only when
                        // non-empty: movies in rvResults with adapter kind 2 under lytTitle,
                        // series in rvSuggestions with kind 4 under lytFilter.
                        if (search.getMovie().size() != 0) {
                            searchActivity.binding.lytTitle.setVisibility(View.VISIBLE);
                            searchActivity.binding.rvResults.setLayoutManager(new LinearLayoutManager(webPlayerHost, LinearLayoutManager.HORIZONTAL, false));
                            searchActivity.binding.rvResults.setAdapter(new HomeContentAdapter(searchActivity, search.getMovie(), 2));
                        }
                        if (search.getTvseries().size() != 0) {
                            searchActivity.binding.lytFilter.setVisibility(View.VISIBLE);
                            searchActivity.binding.rvSuggestions.setLayoutManager(new LinearLayoutManager(webPlayerHost, LinearLayoutManager.HORIZONTAL, false));
                            searchActivity.binding.rvSuggestions.setAdapter(new HomeContentAdapter(searchActivity, search.getTvseries(), 4));
                        }
                        if (search.getMovie().size() == 0 && search.getTvseries().size() == 0) {
                            searchActivity.binding.rvSearch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        searchActivity.binding.rvSearch.setVisibility(View.VISIBLE);
                    }
                    // The spinner is hidden on every path through a live activity, after any
                    // results are bound.
                    searchActivity.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
