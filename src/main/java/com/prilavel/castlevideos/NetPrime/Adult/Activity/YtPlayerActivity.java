/*
 * Plays one YouTube video from the videoId extra in the android-youtube-player view. The view is
 * added as a lifecycle observer so it follows the activity's lifecycle. The video is started from
 * onReady, because the player takes no commands before that.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.prilavel.castlevideos.R;

/**
 * Plays the YouTube video of extra "videoId" as soon as the player is ready.
 */
public class YtPlayerActivity extends AppCompatActivity {
    public YouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player);
        playerView = findViewById(R.id.youtubePlayerView);
        // Lets the player view pause and release itself along with the activity.
        getLifecycle().addObserver(playerView);
        // Read once and captured by the listener below.
        String videoId = getIntent().getStringExtra("videoId");
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // loadVideo starts playback at 0 seconds as soon as the player is ready.
                youTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }
}
