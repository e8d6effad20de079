/*
 * Plays the video whose path is held in FileUtils.currentPath, in a VideoView with standard media
 * controls, next to a native ad and a back button. The path is read once in onCreate, and onResume
 * loads it again and restarts playback.
 */
package com.prilavel.castlevideos.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import utils.FileUtils;

import com.prilavel.castlevideos.MyApplication;
import com.prilavel.castlevideos.R;

import app.listeners3.ClickDispatcher;

import ads.AdManager;

public class ActivityVideoPlayer extends AppCompatActivity {
    public String videoPath;
    public VideoView videoView;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_status);
        MyApplication.setupRootView(this, findViewById(R.id.main));

        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_container), AdManager.adFrequency);
        backButton = findViewById(R.id.backIV);
        videoView = findViewById(R.id.displayVV);
        backButton.setOnClickListener(new ClickDispatcher(this, 13));
        // The String is captured at creation, so later reassignments of FileUtils.currentPath do
        // not change what this screen plays.
        videoPath = FileUtils.currentPath;
        videoView.setVideoPath(videoPath);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first launch, so the source is set and
        // started twice then; after returning from the background it is reloaded and started
        // again.
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

}
