/*
 * Base for the second catalogue's list screens. onCreate inflates the shared layout and creates an
 * empty item list. setUpPagedGrid and loadLatest are helpers for subclasses. Each one passes its
 * kind to SpanSizeLookup and PagedGridScrollListener, or to ApiResponseHandler, which select their
 * behaviour by it. showProgress switches between the loader and the list.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import app.listeners2.ApiResponseHandler;
import app.listeners2.PagedGridScrollListener;
import app.listeners2.SpanSizeLookup;
import app.video.browse.VideoListAdapter;
import network.SignGenerator;
import ui.binding.AdultMoviesBinding;

/**
 * The second catalogue's list screens (activity_adult_movies): a title, a back button and a grid
 * of three columns.
 */
public abstract class AdultListActivity extends AppCompatActivity {
    public AdultMoviesBinding binding;
    public VideoListAdapter adapter;
    /**
     * Raw list, empty after onCreate; nothing in this class adds to it.
     */
    public ArrayList items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        items = new ArrayList<>();
    }

    /**
     * The paged grid of SpanSizeLookup and PagedGridScrollListener kind: the loading row after the
     * last item spans all three columns, and nearing the end asks for the next page.
     */
    final void setUpPagedGrid(int kind) {
        // Three columns; SpanSizeLookup decides how many columns each position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, kind));
        binding.recyclerView.addOnScrollListener(new PagedGridScrollListener(this, layoutManager, kind));
    }

    /**
     * Posts the request for a page of the newest entries of a filter endpoint, any language, genre
     * and category; the answer goes to ApiResponseHandler kind.
     */
    final void loadLatest(String url, int page, int kind) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Starts from the fields of a new SignGenerator as a JSON tree, then adds the filter
        // fields. The cast holds because a plain object serialises to a JSON object.
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        // Every request sends the same fixed filter fields; only the page number changes between
        // calls.
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty("lang_id", "");
        jsonObject.addProperty("genre_id", "");
        jsonObject.addProperty("cat_id", "");
        jsonObject.addProperty("filter", "new");
        // The whole JSON text is Base64-encoded by SignGenerator and sent as the data form field.
        // The page number goes as a separate field outside the encoded data.
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        params.put("page", page);
        // The post is asynchronous, so loadLatest returns before any answer arrives, and
        // ApiResponseHandler handles the response later.
        client.post(url, params, new ApiResponseHandler(this, kind));
    }

    /**
     * true shows the loader alone; false shows the list and leaves lyt_not_found as it is.
     */
    public final void showProgress(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            // Hiding lytNotFound while loading clears an earlier not-found message when a new load
            // starts.
            binding.lytNotFound.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
