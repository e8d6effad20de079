/*
 * Shows a swipeable preview of the status items passed in the launching Intent, opening at the
 * given index, with back, share, download and repost buttons and a banner ad. onCreate reads the
 * "images", "position" and "statusdownload" extras and wraps the list in a MovieRequest adapter
 * for the pager. A PageListener follows page changes. One shared click listener serves all four
 * buttons.
 */
package com.prilavel.castlevideos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import app.listeners3.ClickDispatcher;

import app.ui.adapter.MovieRequest;

import java.util.ArrayList;

import pager.PageListener;

import ads.AdManager;

public class ActivityStatusPreview extends AppCompatActivity {

    public ImageView backButton;
    public ViewPager viewPager;
    public FloatingActionButton shareButton, downloadButton, repostButton;
    public ArrayList<StatusModel> images;
    public int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        MyApplication.setupRootView(this, findViewById(R.id.main));

        AdManager.getInstance(this).showBanner(this, findViewById(R.id.llBannerAd));
        backButton = findViewById(R.id.backIV);
        viewPager = findViewById(R.id.viewPager);
        shareButton = findViewById(R.id.shareIV);
        downloadButton = findViewById(R.id.downloadIV);
        repostButton = findViewById(R.id.repostIV);
        // The list and the start index come only from the Intent; a missing "position" falls back
        // to 0, the first item.
        images = getIntent().getParcelableArrayListExtra("images");
        position = getIntent().getIntExtra("position",0);

        // A value of exactly "download" hides the download button, and any other string shows it.
        if (getIntent().getStringExtra("statusdownload").equals("download")){
        downloadButton.setVisibility(View.GONE);}else {
            downloadButton.setVisibility(View.VISIBLE);
        }
        MovieRequest movieRequest = new MovieRequest(this,images,1);
        viewPager.setAdapter(movieRequest);
        // This runs after setAdapter so the index refers to the loaded list; position 3 opens the
        // fourth item.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageListener(this, 2));

        downloadButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        repostButton.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when it is registered on the four buttons.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 12);

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation is routed through the back handling, and returning true reports it as
        // handled.
        onBackPressed();
        return true;
    }
}
