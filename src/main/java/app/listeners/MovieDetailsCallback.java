package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionDispatcher;
import app.dialog.DialogCancelListener;
import app.image.ImageRequestBuilder;
import app.imagedisplay.DisplayImageOptions;
import app.imagedisplay.ImageOptionsProvider;
import app.imageoptions.ImageRequestOptions;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.SeasonAdapter;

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

    public final int variant;
    public final MovieDetails activity;

    public MovieDetailsCallback(MovieDetails activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (variant) {
            case 0: {
                if (!activity.isFinishing()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    ((RelativeLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (!activity.isFinishing()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    ((RelativeLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        DisplayImageOptions defaultOptions = ImageOptionsProvider.options;
        switch (variant) {
            case 0: {
                if (!activity.isFinishing()) {
                    RootMovie rootMovie = (RootMovie) response.body();
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    if (rootMovie != null) {
                        activity.binding.titleView.setText(rootMovie.title);
                        if (!rootMovie.description.isEmpty()) {
                            activity.binding.descriptionView.setVisibility(View.VISIBLE);
                            activity.binding.descriptionView.setText(rootMovie.description);
                        }
                        if (!activity.isFinishing()) {
                            ImageRequestBuilder posterRequest = com.bumptech.glide.a_2.b(activity).c(activity).load(rootMovie.poster_url.replace("http://", "https://"));
                            ImageRequestOptions posterOptions = new ImageRequestOptions();
                            posterOptions.applyDefaults();
                            ((ImageRequestBuilder) ((ImageRequestBuilder) posterRequest.apply(posterOptions).placeholder(R.drawable.poster_placeholder)).displayOptions(defaultOptions)).into((ImageView) activity.binding.posterView);
                        }
                        if (rootMovie.is_tvseries.equals("1")) {
                            ((ImageView) activity.binding.shareButton).setVisibility(View.GONE);
                        } else {
                            ((ImageView) activity.binding.shareButton).setVisibility(View.VISIBLE);
                            activity.binding.watchButton.setVisibility(View.VISIBLE);
                            activity.binding.watchButton.setOnClickListener(new app.listeners3.ClickDispatcher(this, 7));
                            ((ImageView) activity.binding.shareButton).setOnClickListener(new DialogCancelListener(3, this, rootMovie));
                        }
                        if (rootMovie.is_tvseries.equals("1")) {
                            activity.binding.seasonContainer.setVisibility(View.VISIBLE);
                            activity.seasons = rootMovie.season;
                            activity.episodeAdapter.items = ((Season) activity.seasons.get(0)).episodes;
                            activity.episodeAdapter.notifyDataSetChanged();
                            ((RecyclerView) activity.binding.seasonList).setLayoutManager(new LinearLayoutManager(0, false));
                            ((RecyclerView) activity.binding.seasonList).setAdapter(new SeasonAdapter(activity, rootMovie.season, new ActionDispatcher(this, 4)));
                        }
                        ((RecyclerView) activity.binding.relatedList).setLayoutManager(new LinearLayoutManager(0, false));
                        ((RecyclerView) activity.binding.relatedList).setAdapter(new HomeContentAdapter(activity, rootMovie.related_movie, 3));
                        break;
                    }
                }
                break;
            }
            default: {
                if (!activity.isFinishing()) {
                    Root root = (Root) response.body();
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    if (root != null) {
                        activity.binding.titleView.setText(root.title);
                        if (!root.description.isEmpty()) {
                            activity.binding.descriptionView.setVisibility(View.VISIBLE);
                            activity.binding.descriptionView.setText(root.description);
                        }
                        ImageRequestBuilder posterRequest = com.bumptech.glide.a_2.b(activity).c(activity).load(root.poster_url.replace("http://", "https://"));
                        ImageRequestOptions posterOptions = new ImageRequestOptions();
                        posterOptions.applyDefaults();
                        ((ImageRequestBuilder) ((ImageRequestBuilder) posterRequest.apply(posterOptions).placeholder(R.drawable.poster_placeholder)).displayOptions(defaultOptions)).into((ImageView) activity.binding.posterView);
                        if (root.is_tvseries.equals("1")) {
                            ((ImageView) activity.binding.shareButton).setVisibility(View.GONE);
                        } else {
                            ((ImageView) activity.binding.shareButton).setVisibility(View.VISIBLE);
                            ((ImageView) activity.binding.shareButton).setOnClickListener(new DialogCancelListener(4, this, root));
                        }
                        if (root.is_tvseries.equals("1")) {
                            activity.binding.seasonContainer.setVisibility(View.VISIBLE);
                            activity.seasons = root.season;
                            activity.episodeAdapter.items = ((Season) activity.seasons.get(0)).episodes;
                            activity.episodeAdapter.notifyDataSetChanged();
                            ((RecyclerView) activity.binding.seasonList).setLayoutManager(new LinearLayoutManager(0, false));
                            ((RecyclerView) activity.binding.seasonList).setAdapter(new SeasonAdapter(activity, root.season, new ActionDispatcher(this, 5)));
                        }
                        ((RecyclerView) activity.binding.relatedList).setLayoutManager(new LinearLayoutManager(0, false));
                        ((RecyclerView) activity.binding.relatedList).setAdapter(new HomeContentAdapter(activity, root.related_tvseries, 3));
                        break;
                    }
                }
                break;
            }
        }
    }
}
