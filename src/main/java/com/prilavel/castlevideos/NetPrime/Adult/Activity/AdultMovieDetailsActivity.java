/*
 * Shows one movie's details screen. onCreate posts a signed request for the movie, and the answer
 * goes to ApiResponseHandler kind 0. displayData reads movieItem, isUpcoming and relatedMovies, so
 * whatever fills them must do so before calling it. The play button goes to
 * MovieDetailsClickListener kind 0, and handleClick sends the tap through AdManager's video gate.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import ads.AdManager;
import app.callback.ActionDispatcher;
import app.clicks.NavigationClickListener;
import app.dispatch.TaskDispatcher;
import app.listeners2.ApiResponseHandler;
import app.listeners2.MovieDetailsClickListener;
import app.video.browse.VideoListAdapter;
import network.ApiUrls;
import network.SignGenerator;
import ui.binding.AdultDetailsBinding;

/**
 * One movie (extra "Id"), answered by ApiResponseHandler kind 0, with its related movies. Play
 * goes through the video gate to the player that the link calls for (TaskDispatcher kind 18).
 */
public class AdultMovieDetailsActivity extends AppCompatActivity {
    /**
     * Set in onCreate and null before that.
     */
    public AdultDetailsBinding binding;
    /**
     * When true, displayData hides the play button. It defaults to false, so a movie can be played
     * unless something sets it.
     */
    public boolean isUpcoming;
    /**
     * Starts as a new ItemMovie rather than null, so displayData has an object to read.
     */
    public ItemMovie movieItem = new ItemMovie();
    /**
     * Raw list handed to VideoListAdapter kind 5; while it is empty, no related row is set up.
     */
    public ArrayList relatedMovies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultDetailsBinding.inflate(getLayoutInflater(), R.layout.activity_adult_movie_details);
        // The inflated root must become the content view before any binding view is used.
        setContentView(binding.rootView);
        binding.ivBack.setOnClickListener(new NavigationClickListener(this, 3));
        binding.playButton.setOnClickListener(new MovieDetailsClickListener(this, 0));

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The body starts from SignGenerator's fields serialized by Gson, then gains the ids. The
        // whole JSON is Base64-encoded into the single form field "data".
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        // user_id is always sent as an empty string from this screen.
        jsonObject.addProperty("user_id", "");
        // A missing Id extra gives null, which Gson's addProperty writes as a JSON null.
        jsonObject.addProperty("movie_id", getIntent().getStringExtra("Id"));
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        // The request is asynchronous, so onCreate returns before the answer and the screen shows
        // the bare layout until the handler acts.
        client.post(ApiUrls.moviesDetailsUrl, params, new ApiResponseHandler(this, 0));
    }

    /**
     * Shows movieItem; an upcoming movie has no play button.
     */
    public final void displayData() {
        binding.title.setText(movieItem.getMovieName());
        binding.description.setText(movieItem.getMovieDescription());
        // The fields are joined by two spaces each. An empty field still leaves its spaces, so
        // gaps can double up.
        binding.info.setText(movieItem.getMovieLanguage() + "  " + movieItem.getMovieDuration()
                + "  " + movieItem.getMovieDate() + "  " + movieItem.getMovieRating());
        // An empty image URL skips Glide and leaves binding.image as the layout has it.
        // getMovieImage must not return null.
        if (!movieItem.getMovieImage().isEmpty()) {
            Glide.with(this).load(movieItem.getMovieImage()).placeholder(R.drawable.poster_placeholder).into(binding.image);
        }
        binding.playButton.setVisibility(isUpcoming ? View.GONE : View.VISIBLE);
        // The related row is built only when there is something to show, and a new adapter is made
        // on every call.
        if (!relatedMovies.isEmpty()) {
            binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            VideoListAdapter adapter = new VideoListAdapter(this, 5, relatedMovies);
            binding.relatedRecyclerView.setAdapter(adapter);
            // Taps on related movies go to ActionDispatcher kind 13.
            adapter.setClickListener(new ActionDispatcher(this, 13));
        }
    }

    /**
     * Play: the video gate answers TaskDispatcher kind 18 with "" (play) or "Watched".
     */
    public static void handleClick(AdultMovieDetailsActivity activity) {
        // fallbackEnabled is a static AdManager flag, read at the moment of the tap.
        AdManager.getInstance(activity).handleVideoClick(activity, "video", new TaskDispatcher(activity, 18), AdManager.fallbackEnabled);
    }
}
