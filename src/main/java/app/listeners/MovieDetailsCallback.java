/*
 * Fills the MovieDetails screen from a Retrofit response: variant 0 reads the body as a RootMovie
 * and any other variant as a Root. Both branches follow the same order. They hide the spinner,
 * show the footer and set the title and description. They then load the poster with Glide and
 * toggle the banner by is_tvseries. For a series they publish the season list to the activity and
 * bind the first season's episodes, and finally they attach the horizontal season and
 * related-content lists. Each branch first checks isFinishing, so a late response leaves a closing
 * activity untouched, and every listener created here is built around this callback.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionDispatcher;
import app.dialog.DialogCancelListener;
import app.listeners3.ClickDispatcher;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.SeasonAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Model.Root;
import com.prilavel.castlevideos.NetPrime.Model.RootMovie;
import com.prilavel.castlevideos.NetPrime.Model.Season;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for MovieDetails: variant 0 shows a movie (RootMovie),
 * any other variant a TV series (Root).
 */
public final class MovieDetailsCallback implements Callback {

    /**
     * Decides both the expected body type and the dispatcher codes handed to the listeners created
     * below. If it does not match the request that was made, the body cast throws
     * ClassCastException.
     */
    public final int variant;
    public final MovieDetails activity;

    public MovieDetailsCallback(MovieDetails activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Both variants react the same way to a failed call. The spinner is hidden and layoutLeft
        // shown so the screen does not stay in its loading state; nothing is retried or reported.
        switch (variant) {
            case 0: {
                if (!activity.isFinishing()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.layoutLeft.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (!activity.isFinishing()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.layoutLeft.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Shared by both branches, so posters are kept in the disk cache both as fetched and as
        // transformed.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        switch (variant) {
            case 0: {
                if (!activity.isFinishing()) {
                    // Retrofit's body() is null for an unsuccessful HTTP status. The footer and
                    // spinner changes below still apply in that case, but the detail views stay
                    // unfilled.
                    RootMovie rootMovie = (RootMovie) response.body();
                    activity.binding.viewFooter.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    if (rootMovie != null) {
                        activity.binding.tvName.setText(rootMovie.title);
                        // description must be non-null here; when it is empty, tvYear keeps the
                        // visibility the layout gave it.
                        if (!rootMovie.description.isEmpty()) {
                            activity.binding.tvYear.setVisibility(View.VISIBLE);
                            activity.binding.tvYear.setText(rootMovie.description);
                        }
                        if (!activity.isFinishing()) {
                            RequestBuilder<Drawable> posterRequest = Glide.with(activity).load(rootMovie.poster_url.replace("http://", "https://"));
                            RequestOptions posterOptions = new RequestOptions();
                            posterOptions.centerCrop();
                            posterRequest.apply(posterOptions).placeholder(R.drawable.poster_placeholder).diskCacheStrategy(cacheStrategy).into(activity.binding.ivThumb);
                        }
                        // is_tvseries is compared with the string "1". Any other value, such as
                        // "0", counts as a movie, which shows the banner and info card and
                        // attaches their click listeners.
                        if (rootMovie.is_tvseries.equals("1")) {
                            activity.binding.ivBanner.setVisibility(View.GONE);
                        } else {
                            activity.binding.ivBanner.setVisibility(View.VISIBLE);
                            activity.binding.cardInfo.setVisibility(View.VISIBLE);
                            activity.binding.cardInfo.setOnClickListener(new ClickDispatcher(this, 7));
                            activity.binding.ivBanner.setOnClickListener(new DialogCancelListener(3, this, rootMovie));
                        }
                        // For a series the season list is stored on the activity and the episode
                        // adapter starts with season 0. With no seasons, the adapter keeps its
                        // previous items but is still refreshed.
                        if (rootMovie.is_tvseries.equals("1")) {
                            activity.binding.viewEnd.setVisibility(View.VISIBLE);
                            activity.seasons = rootMovie.season;
                            if (!activity.seasons.isEmpty()) {
                                activity.episodeAdapter.items = ((Season) activity.seasons.get(0)).episodes;
                            }
                            activity.episodeAdapter.notifyDataSetChanged();
                            ((RecyclerView) activity.binding.ivPoster).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                            ((RecyclerView) activity.binding.ivPoster).setAdapter(new SeasonAdapter(activity, rootMovie.season, new ActionDispatcher(this, 4)));
                        }
                        ((RecyclerView) activity.binding.lytTop).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        ((RecyclerView) activity.binding.lytTop).setAdapter(new HomeContentAdapter(activity, rootMovie.related_movie, 3));
                        // Leaves the switch early; the outer break covers the null-body and
                        // finishing cases.
                        break;
                    }
                }
                break;
            }
            default: {
                if (!activity.isFinishing()) {
                    Root root = (Root) response.body();
                    activity.binding.viewFooter.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    if (root != null) {
                        activity.binding.tvName.setText(root.title);
                        if (!root.description.isEmpty()) {
                            activity.binding.tvYear.setVisibility(View.VISIBLE);
                            activity.binding.tvYear.setText(root.description);
                        }
                        // Unlike variant 0, the poster load has no second isFinishing check and
                        // relies on the one at the top of this branch.
                        RequestBuilder<Drawable> posterRequest = Glide.with(activity).load(root.poster_url.replace("http://", "https://"));
                        RequestOptions posterOptions = new RequestOptions();
                        posterOptions.centerCrop();
                        posterRequest.apply(posterOptions).placeholder(R.drawable.poster_placeholder).diskCacheStrategy(cacheStrategy).into(activity.binding.ivThumb);
                        if (root.is_tvseries.equals("1")) {
                            activity.binding.ivBanner.setVisibility(View.GONE);
                        } else {
                            activity.binding.ivBanner.setVisibility(View.VISIBLE);
                            // For a non-series only the banner gets a listener,
                            // DialogCancelListener code 4 carrying the Root; cardInfo is not
                            // touched in this variant.
                            activity.binding.ivBanner.setOnClickListener(new DialogCancelListener(4, this, root));
                        }
                        // Mirrors variant 0, except that the season list gets ActionDispatcher
                        // code 5 and the related list reads related_tvseries instead of
                        // related_movie.
                        if (root.is_tvseries.equals("1")) {
                            activity.binding.viewEnd.setVisibility(View.VISIBLE);
                            activity.seasons = root.season;
                            if (!activity.seasons.isEmpty()) {
                                activity.episodeAdapter.items = ((Season) activity.seasons.get(0)).episodes;
                            }
                            activity.episodeAdapter.notifyDataSetChanged();
                            ((RecyclerView) activity.binding.ivPoster).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                            ((RecyclerView) activity.binding.ivPoster).setAdapter(new SeasonAdapter(activity, root.season, new ActionDispatcher(this, 5)));
                        }
                        ((RecyclerView) activity.binding.lytTop).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        ((RecyclerView) activity.binding.lytTop).setAdapter(new HomeContentAdapter(activity, root.related_tvseries, 3));
                        break;
                    }
                }
                break;
            }
        }
    }
}
