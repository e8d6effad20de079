/*
 * Series grid. It uses NavigationClickListener kind 1 as the back action and scroll kind 1. Each
 * page is loaded with getTvSeries and answered by HomeResponseCallback kind 0.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;

import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;

import app.clicks.NavigationClickListener;
import app.listeners.HomeResponseCallback;

/**
 * The tvseries grid.
 */
public class ItemSeriesActivity extends ItemListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, new NavigationClickListener(this, 1), "tvseries", 1);
    }

    @Override
    public void requestPage(APIInterface api) {
        api.getTvSeries(currentPage).enqueue(new HomeResponseCallback(this, 0));
    }
}
