/*
 * Plays one progressive stream with ExoPlayer. onCreate stores the streamUrl extra in an ItemMovie
 * and wires the retry and settings buttons to PlayerControlClickListener kinds 1 and 2. It then
 * attaches a PlayerEventListener and starts playback of the URL for selectedQuality. getVideoUrl
 * maps a quality code to an ItemMovie URL, and buildMediaSource turns a URI into a
 * ProgressiveMediaSource. The player exists from onCreate until it is released in onDestroy.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.prilavel.castlevideos.NetPrime.Model.ItemMovie;
import com.prilavel.castlevideos.R;

import app.listeners2.PlayerControlClickListener;
import app.listeners2.PlayerEventListener;

/**
 * ExoPlayer screen for the video of extra "streamUrl", with a quality sheet (480p, 720p, 1080p or
 * default) and a retry view. At the end of the first item the screen closes.
 */
public class AdultExoPlayerActivity extends AppCompatActivity {
    public ExoPlayer player;
    public View errorLayout;
    public View loadingView;
    /**
     * 0 default, 1 480p, 2 720p, 3 1080p.
     */
    public int selectedQuality = 0;
    /**
     * isToggled, watchReadyState, readyHandled and notifyAtEnd are never read in this class. They
     * start as false, true, false and true.
     */
    public boolean isToggled;
    public boolean watchReadyState = true;
    public boolean readyHandled;
    public boolean notifyAtEnd = true;
    /**
     * Created at construction, so getVideoUrl always has an item. onCreate sets only its movie
     * URL.
     */
    public ItemMovie videoItem = new ItemMovie();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adult_exo_player);
        videoItem.setMovieUrl(getIntent().getStringExtra("streamUrl"));
        errorLayout = findViewById(R.id.lyt_not_found);
        loadingView = findViewById(R.id.progressBar);
        findViewById(R.id.btnRetry).setOnClickListener(new PlayerControlClickListener(this, 1));
        findViewById(R.id.btnSetting).setOnClickListener(new PlayerControlClickListener(this, 2));
        player = new ExoPlayer.Builder(this).build();
        ((StyledPlayerView) findViewById(R.id.playerView)).setPlayer(player);
        player.addListener(new PlayerEventListener(this));
        // selectedQuality is still 0 here, so the first source is always the streamUrl extra.
        player.setMediaSource(buildMediaSource(Uri.parse(getVideoUrl(selectedQuality))));
        // prepare starts loading. Because playWhenReady is true, playback begins once enough is
        // buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public final BaseMediaSource buildMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this))
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * The stream of a quality code; the default stream for 0 or an unknown code.
     */
    public final String getVideoUrl(int quality) {
        switch (quality) {
            case 1:
                return videoItem.getQuality480();
            case 2:
                return videoItem.getQuality720();
            case 3:
                return videoItem.getQuality1080();
            default:
                return videoItem.getMovieUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and network resources; the player must not be used after
        // this.
        player.release();
    }
}
