package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import app.listeners2.ApiResponseHandler;
import app.listeners2.GridSpanSizeLookup;
import app.listeners2.SpanSizeLookup;
import app.listeners3.ClickDispatcher;
import app.video.browse.VideoListAdapter;
import network.ApiUrls;
import network.SignGenerator;
import ui.binding.AdultMoviesBinding;

/**
 * All latest movies, paged, in three columns (the "view all" of the latest movies row).
 */
public class AdultMoviesActivity extends AppCompatActivity {
    public AdultMoviesBinding binding;
    public VideoListAdapter adapter;
    public ArrayList items;
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.tvTitle.setText(R.string.home_latest_movie);
        binding.ivBack.setOnClickListener(new ClickDispatcher(this, 9));
        items = new ArrayList<>();
        // Three columns; the loading row after the last item spans all three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 0));
        binding.recyclerView.addOnScrollListener(new GridSpanSizeLookup(this, layoutManager, 0));
        loadMovies();
    }

    /**
     * Posts the request for the current page; the answer goes to ApiResponseHandler kind 1.
     */
    public final void loadMovies() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty("lang_id", "");
        jsonObject.addProperty("genre_id", "");
        jsonObject.addProperty("cat_id", "");
        jsonObject.addProperty("filter", "new");
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        params.put("page", page);
        client.post(ApiUrls.moviesFilterUrl, params, new ApiResponseHandler(this, 1));
    }

    /**
     * true shows the loader alone; false shows the list and leaves lyt_not_found as it is.
     */
    public final void showProgress(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.lytNotFound.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
