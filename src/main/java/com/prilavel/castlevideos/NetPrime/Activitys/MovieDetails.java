/*
 * Details screen for one movie or series, chosen by the vType and id extras. onCreate binds the
 * layout views and gives viewDivider a NavigationClickListener kind 2. It sets up a horizontal
 * HomeContentAdapter in lytExtra, then sends exactly one request. MovieDetailsCallback kind 0
 * handles a movie answer and kind 1 a series answer. The seasons field is never assigned here, so
 * it stays null until other code sets it.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.castlevideos.NetPrime.ApiClient.APIClient;
import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;
import com.prilavel.castlevideos.R;

import java.util.List;

import app.clicks.NavigationClickListener;
import app.listeners.MovieDetailsCallback;
import app.listeners3.WebPlayerHost;
import app.ui.adapter.HomeContentAdapter;
import ui.binding.DetailBinding;

/**
 * Details of a movie or a series ("vType" movie or tvseries, "id"): poster, title, description,
 * the play button, related items and, for a series, its seasons and episodes.
 */
public class MovieDetails extends WebPlayerHost {
    public DetailBinding binding;
    public List seasons;
    public HomeContentAdapter episodeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // Views are passed by position, so the order must match the DetailBinding constructor.
        // Swapping two ids silently binds the wrong view to a field.
        binding = new DetailBinding((RelativeLayout) findViewById(R.id.layoutLeft), findViewById(R.id.ivThumb), findViewById(R.id.rootView),
                findViewById(R.id.layoutRight), findViewById(R.id.cardInfo), findViewById(R.id.viewTop),
                findViewById(R.id.ivBanner), findViewById(R.id.viewDivider), findViewById(R.id.viewHeader),
                findViewById(R.id.viewEnd), findViewById(R.id.viewFooter), findViewById(R.id.lytMiddle),
                findViewById(R.id.lytBottom), findViewById(R.id.viewSpacer), findViewById(R.id.progressBar),
                findViewById(R.id.ivPoster), findViewById(R.id.lytExtra), findViewById(R.id.lytTop),
                findViewById(R.id.tvName), findViewById(R.id.tvYear), findViewById(R.id.tvGenre), findViewById(R.id.tvRating));
        binding.viewDivider.setOnClickListener(new NavigationClickListener(this, 2));
        // lytExtra is cast to RecyclerView just below, so that view in activity_movie_details must
        // be a RecyclerView.
        episodeAdapter = new HomeContentAdapter((Activity) this);
        ((RecyclerView) binding.lytExtra).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) binding.lytExtra).setAdapter(episodeAdapter);
        String id = getIntent().getStringExtra("id");
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        // Any vType other than exactly movie, including a missing extra, takes the series request.
        if ("movie".equals(getIntent().getStringExtra("vType"))) {
            api.getSingleMovieDetails("movie", id).enqueue(new MovieDetailsCallback(this, 0));
        } else {
            api.getSingleSeriesDetails("tvseries", id).enqueue(new MovieDetailsCallback(this, 1));
        }
    }
}
