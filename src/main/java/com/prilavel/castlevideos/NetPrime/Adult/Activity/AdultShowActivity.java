/*
 * Lists the latest shows in the paged grid that AdultListActivity sets up with kind 1. page,
 * firstLoad and loadMore hold the paging state, and loadShows posts the request for whatever page
 * currently holds.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import com.prilavel.castlevideos.R;

import app.listeners3.ClickDispatcher;
import network.ApiUrls;

/**
 * All latest shows, paged, in three columns (the "view all" of the latest shows row).
 */
public class AdultShowActivity extends AdultListActivity {
    public boolean firstLoad = true;
    /**
     * load_more of the last page: true while another page follows.
     */
    public boolean loadMore = false;
    /**
     * Pages start at 1, so the first request asks for page 1.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(R.string.home_latest_show);
        binding.ivBack.setOnClickListener(new ClickDispatcher(this, 10));
        // Grid kind 1 is used here; the movie list uses 0 and the category list uses 2.
        setUpPagedGrid(1);
        loadShows();
    }

    /**
     * Posts the request for the current page; the answer goes to ApiResponseHandler kind 2.
     */
    public final void loadShows() {
        // page is read at call time, so it must be advanced before this is called for the next
        // page.
        loadLatest(ApiUrls.showsFilterUrl, page, 2);
    }
}
