/*
 * Movie grid. It passes ClickDispatcher kind 6 as the back action, type movie and scroll kind 0 to
 * the base screen. Pages come from getMovies with the genre extra, which is null when the extra is
 * missing.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;

import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;

import app.listeners.MovieResponseCallback;
import app.listeners3.ClickDispatcher;

/**
 * The movie grid: every movie, or those of the genre in the "genre" extra.
 */
public class ItemMovieActivity extends ItemListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, new ClickDispatcher(this, 6), "movie", 0);
    }

    @Override
    public void requestPage(APIInterface api) {
        api.getMovies(currentPage, getIntent().getStringExtra("genre")).enqueue(new MovieResponseCallback(this, 0));
    }
}
