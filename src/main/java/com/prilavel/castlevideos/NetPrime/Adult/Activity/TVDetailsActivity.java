/*
 * Shows one live TV channel. onCreate posts a signed request with tv_id taken from the Id extra,
 * and the answer goes to ApiResponseHandler kind 5. displayData then fills the title, description,
 * category and image from tvItem, so tvItem must be filled before it runs.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.NetPrime.Model.ItemTV;
import com.prilavel.castlevideos.R;

import java.util.ArrayList;

import app.clicks.NavigationClickListener;
import app.listeners2.ApiResponseHandler;
import network.ApiUrls;
import network.SignGenerator;
import ui.binding.AdultDetailsBinding;

/**
 * One live TV channel (extra "Id"), answered by ApiResponseHandler kind 5.
 */
public class TVDetailsActivity extends AppCompatActivity {
    public AdultDetailsBinding binding;
    /**
     * Starts as a new ItemTV rather than null.
     */
    public ItemTV tvItem = new ItemTV();
    public ArrayList relatedChannels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdultDetailsBinding.inflate(getLayoutInflater(), R.layout.activity_tv_details);
        setContentView(binding.rootView);
        // The back icon goes to NavigationClickListener kind 5; the movie and show screens use 3
        // and 4.
        binding.ivBack.setOnClickListener(new NavigationClickListener(this, 5));

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        // A missing Id extra makes tv_id a JSON null.
        jsonObject.addProperty("tv_id", getIntent().getStringExtra("Id"));
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        // Asynchronous, so the layout shows without data until the handler acts.
        client.post(ApiUrls.liveTvDetailsUrl, params, new ApiResponseHandler(this, 5));
    }

    /**
     * Shows tvItem.
     */
    public final void displayData() {
        binding.title.setText(tvItem.getTvName());
        binding.description.setText(tvItem.getTvDescription());
        // The info line shows only the category, where the movie screen joins several fields.
        binding.info.setText(tvItem.getTvCategory());
        // An empty image URL skips Glide; getTvImage must not return null.
        if (!tvItem.getTvImage().isEmpty()) {
            Glide.with(this).load(tvItem.getTvImage()).placeholder(R.drawable.poster_placeholder).into(binding.image);
        }
    }
}
