/*
 * Lists one category's videos in the paged grid of kind 2. The category id comes from the Id extra
 * and is kept in categoryId. loadPosts builds the signed body itself with cat_id, and sends page
 * as a separate form field next to "data".
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.prilavel.castlevideos.R;

import app.listeners2.ApiResponseHandler;
import app.listeners3.ClickDispatcher;
import network.ApiUrls;
import network.SignGenerator;

/**
 * The videos of one category (extras "Id" and "Name"), paged, in three columns.
 */
public class CategoryPostActivity extends AdultListActivity {
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    public int page = 1;
    /**
     * Null when the Id extra is missing; cat_id is then sent as a JSON null.
     */
    public String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before loadPosts, which uses categoryId.
        categoryId = getIntent().getStringExtra("Id");
        binding.tvTitle.setText(getIntent().getStringExtra("Name"));
        binding.ivBack.setOnClickListener(new ClickDispatcher(this, 11));
        setUpPagedGrid(2);
        loadPosts();
    }

    /**
     * Posts the request for the current page; the answer goes to ApiResponseHandler kind 3.
     */
    public final void loadPosts() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(new SignGenerator());
        // user_id is always empty here, as on the other screens.
        jsonObject.addProperty("user_id", "");
        jsonObject.addProperty("cat_id", categoryId);
        params.put("data", SignGenerator.encodeBase64(jsonObject.toString()));
        // page travels outside the encoded JSON as its own form field. For page 3 the post carries
        // "data" and "page=3".
        params.put("page", page);
        // Each call builds a new client, and the answer arrives later on ApiResponseHandler kind
        // 3.
        client.post(ApiUrls.categoryPostListUrl, params, new ApiResponseHandler(this, 3));
    }
}
