/*
 * Plays the Vimeo video named by the videoId extra inside a WebView with JavaScript on.
 * VideoWebChromeClient kind 1 is given this activity and can reach the public loadingView and
 * contentView.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.prilavel.castlevideos.R;

import app.listeners2.VideoWebChromeClient;
import app.listeners3.WebPlayerHost;

/**
 * Plays the Vimeo video of extra "videoId" in a WebView; the loader gives way once the page has
 * loaded.
 */
public class VimeoPlayerActivity extends WebPlayerHost {
    public View loadingView;
    public WebView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player);
        loadingView = findViewById(R.id.progressBar);
        contentView = findViewById(R.id.webView);
        // Set before loadUrl so that the player page's scripts run on the first load.
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new VideoWebChromeClient(this, 1));
        // The id is appended as it is. A missing extra puts the text "null" into the URL.
        contentView.loadUrl("https://player.vimeo.com/video/" + getIntent().getStringExtra("videoId"));
    }
}
