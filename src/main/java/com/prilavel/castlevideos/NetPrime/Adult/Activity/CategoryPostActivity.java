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
 * The videos of one category (extras "Id" and "Name"), paged, in three columns.
 */
public class CategoryPostActivity extends AppCompatActivity {
    public AdultMoviesBinding binding;
    public VideoListAdapter adapter;
    public ArrayList items;
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    public int page = 1;
    public String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        categoryId = getIntent().getStringExtra("Id");
        binding.tvTitle.setText(getIntent().getStringExtra("Name"));
        binding.ivBack.setOnClickListener(new ClickDispatcher(this, 11));
        items = new ArrayList<>();
        // Three columns; the loading row after the last item spans all three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 2));
        binding.recyclerView.addOnScrollListener(new GridSpanSizeLookup(this, layoutManager, 2));
        loadPosts();
    }

    /**
     * Posts the request for the current page; the answer goes to ApiResponseHandler kind 3.
     */
    public final void loadPosts() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty("cat_id", categoryId);
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        params.put("page", page);
        client.post(ApiUrls.categoryPostListUrl, params, new ApiResponseHandler(this, 3));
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
