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
import app.video.browse.VideoListAdapter;
import network.ApiUrls;
import network.SignGenerator;
import ui.binding.AdultMoviesBinding;

/**
 * Everything of one home section (extras "Id" and "Name"), in three columns, answered by
 * ApiResponseHandler kind 4.
 */
public class HomeContentMoreActivity extends AppCompatActivity {
    public AdultMoviesBinding binding;
    public VideoListAdapter adapter;
    public ArrayList items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.tvTitle.setText(getIntent().getStringExtra("Name"));
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        items = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty("home_id", getIntent().getStringExtra("Id"));
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        client.post(ApiUrls.homeCollectionsUrl, params, new ApiResponseHandler(this, 4));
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
