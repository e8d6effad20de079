/*
 * Lists the latest movies in the paged grid that AdultListActivity sets up with kind 0. page,
 * firstLoad and loadMore hold the paging state, and loadMovies posts the request for whatever page
 * currently holds.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import com.prilavel.castlevideos.R;

import app.listeners3.ClickDispatcher;
import network.ApiUrls;

/**
 * All latest movies, paged, in three columns (the "view all" of the latest movies row).
 */
public class AdultMoviesActivity extends AdultListActivity {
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
        binding.tvTitle.setText(R.string.home_latest_movie);
        binding.ivBack.setOnClickListener(new ClickDispatcher(this, 9));
        // Grid kind 0 is used here; the show list uses 1 and the category list uses 2.
        setUpPagedGrid(0);
        loadMovies();
    }

    /**
     * Posts the request for the current page; the answer goes to ApiResponseHandler kind 1.
     */
    public final void loadMovies() {
        // page is read at call time, so it must be advanced before this is called for the next
        // page.
        loadLatest(ApiUrls.moviesFilterUrl, page, 1);
    }
}
