/*
 * Search screen. It binds the search layout, wires tvSort and viewAction to
 * SearchButtonClickListener kinds 0 and 1, and wires the tvQuery field to
 * SearchEditorActionListener. The query field starts empty and is never changed here.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.prilavel.castlevideos.R;

import app.listeners.SearchButtonClickListener;
import app.listeners.SearchEditorActionListener;
import app.listeners3.WebPlayerHost;
import ui.binding.SearchBinding;

/**
 * Search of movies and series: the search button or the keyboard's Enter/Done runs the query.
 */
public class SearchActivity extends WebPlayerHost {
    public SearchBinding binding;
    /**
     * Starts empty rather than null, so code that reads it before the first search gets a string.
     */
    public String query = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = new SearchBinding((LinearLayout) findViewById(R.id.rootView), findViewById(R.id.rvSearch), findViewById(R.id.tvSort),
                findViewById(R.id.viewAction), findViewById(R.id.lytFilter), findViewById(R.id.progressBar),
                findViewById(R.id.rvResults), findViewById(R.id.rvSuggestions), findViewById(R.id.rlRoot),
                findViewById(R.id.lytLoading), findViewById(R.id.lytTitle), findViewById(R.id.tvQuery),
                findViewById(R.id.lytSort), findViewById(R.id.tvEmpty));
        binding.tvSort.setOnClickListener(new SearchButtonClickListener(this, 0));
        binding.viewAction.setOnClickListener(new SearchButtonClickListener(this, 1));
        // tvQuery must be a TextView or a subclass, since setOnEditorActionListener is a TextView
        // method.
        binding.tvQuery.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}
