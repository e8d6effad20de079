/*
 * Shows every item of one home section in a three-column grid. The title comes from the Name extra
 * and the section id from Id. The signed request carries the id as home_id, and the answer goes to
 * ApiResponseHandler kind 4. There is no paging state and no setUpPagedGrid; the back icon simply
 * calls onBackPressed.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.listeners2.ApiResponseHandler;
import network.ApiUrls;
import network.SignGenerator;

/**
 * Everything of one home section (extras "Id" and "Name"), in three columns, answered by
 * ApiResponseHandler kind 4.
 */
public class HomeContentMoreActivity extends AdultListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(getIntent().getStringExtra("Name"));
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        // The layout manager is set directly here because this screen does not use setUpPagedGrid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        jsonObject.addProperty("user_id", "");
        // A missing Id extra makes home_id a JSON null.
        jsonObject.addProperty("home_id", getIntent().getStringExtra("Id"));
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        // One request only, with no page field.
        client.post(ApiUrls.homeCollectionsUrl, params, new ApiResponseHandler(this, 4));
    }
}
