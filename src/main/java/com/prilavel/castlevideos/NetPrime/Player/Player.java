/*
 * Plays one stream URL with ExoPlayer and remembers how far the user got, keyed by that URL in a
 * private preferences file. onCreate reads the intent extras, builds the player and wires its
 * view, the double-tap seek overlay and each control to a listener object given this activity,
 * then starts playback at once. A main-thread runnable writes the position every second. onDestroy
 * stops that runnable, writes once more unless progressSaved is set, and releases the player.
 */
package com.prilavel.castlevideos.NetPrime.Player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.prilavel.castlevideos.R;

import app.callback.ActionDispatcher;
import app.player.ui.DoubleTapOverlayListener;
import app.player.ui.NetworkCheckActivity;
import app.player.ui.PlaybackSpeedClickListener;
import app.player.ui.PlayerActionClickListener;
import app.player.ui.PlayerDelayTask;
import app.player.ui.PlayerEventListener;
import app.player.ui.PlayerNavClickListener;
import app.player.ui.ResizeModeClickListener;
import app.player.ui.VisibilityToggleClickListener;

/**
 * Stream player of the NetPrime screens. Extras: "name", "source" and "url"; a web series also
 * passes "contentType" ("WebSeries"), "autoPlayNext" ("Yes") and its "listPosition", which comes
 * back as "Current_List_Position" when the next episode is due.
 */
public class Player extends NetworkCheckActivity {
    public Context context;
    public ExoPlayer exoPlayer;
    public DoubleTapPlayerView playerView;
    public YouTubeOverlay seekOverlay;
    public Boolean contentLoaded = Boolean.FALSE;
    /**
     * onDestroy unboxes this in its check, so assigning null would throw there. Once it is true,
     * onDestroy skips its final save.
     */
    public Boolean progressSaved = Boolean.FALSE;
    public boolean playbackStarted;
    public PlayerDelayTask startDelayTask;
    public PlayerDelayTask repeatDelayTask;
    public String contentType;
    public String autoPlayNext;
    public int listPosition;
    public TextView statusText;
    /**
     * Bound to the main looper, the thread the player is built on, so the periodic save may read
     * the player's position from it.
     */
    public Handler handler;
    public Runnable updateRunnable;
    // Saved position of this url in seconds; the resume button seeks there
    public long seekOffset;
    /**
     * The bar's maximum as a float, used to scale the window's 0 to 1 brightness into bar points.
     */
    public float maxBrightness;
    /**
     * Serves both as the media source and as the preferences key, so two launches with the same
     * url share one saved position.
     */
    public String videoUrl;

    /**
     * Saved positions are kept in seconds.
     */
    public static long computeSeekPosition(long seconds) {
        // Converts stored seconds to the milliseconds ExoPlayer seeks in; for example 90 saved
        // seconds gives 90000.
        return seconds * 1000L;
    }

    public final SharedPreferences progressPrefs() {
        // Keys are video urls and values are whole seconds, in a file private to the app.
        return getSharedPreferences("player_progress", MODE_PRIVATE);
    }

    public final void saveProgress() {
        // Integer division drops the fraction: at 61999 ms the stored value is 61, so a resume can
        // land up to a second early. apply() writes in the background, so calling it every second
        // does not block the UI thread.
        progressPrefs().edit().putLong(videoUrl, exoPlayer.getCurrentPosition() / 1000L).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        context = this;
        handler = new Handler(Looper.getMainLooper());
        // Must be read before the preferences lookup and the media item below, which both use it.
        videoUrl = getIntent().getStringExtra("url");
        contentType = getIntent().getStringExtra("contentType");
        autoPlayNext = getIntent().getStringExtra("autoPlayNext");
        // Falls back to 0 when the extra is missing.
        listPosition = getIntent().getIntExtra("listPosition", 0);
        ((TextView) findViewById(R.id.videoTitle)).setText(getIntent().getStringExtra("name"));

        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView = findViewById(R.id.playerView);
        seekOverlay = findViewById(R.id.youtubeOverlay);
        playerView.setPlayer(exoPlayer);
        // The overlay gets its listener and the same player, then becomes the view's controller,
        // so double taps seek the player shown here.
        seekOverlay.performListener(new DoubleTapOverlayListener(this)).player(exoPlayer);
        playerView.controller(seekOverlay);
        exoPlayer.addListener(new PlayerEventListener(this));

        findViewById(R.id.backButton).setOnClickListener(new PlayerNavClickListener(this, 0));
        View resumeButton = findViewById(R.id.resumeButton);
        // Saved seconds are read before playback starts. A position under 1000 ms was stored as 0,
        // so that case also keeps the resume button hidden.
        seekOffset = progressPrefs().getLong(videoUrl, 0L);
        resumeButton.setVisibility(seekOffset > 0 ? View.VISIBLE : View.GONE);
        resumeButton.setOnClickListener(new PlayerNavClickListener(this, 1));
        findViewById(R.id.trackButton).setOnClickListener(new PlayerActionClickListener(this, 0));
        statusText = findViewById(R.id.statusText);
        statusText.setOnClickListener(new PlayerActionClickListener(this, 1));
        // Labels and speeds are parallel arrays, so index 3 is both "Normal" and 1f. The two
        // one-element arrays both start at 3 and act as int holders changed in place by whoever
        // keeps them, as PlaybackSpeedApplyListener does.
        findViewById(R.id.speedButton).setOnClickListener(new PlaybackSpeedClickListener(this,
                new String[]{"0.25x", "0.5x", "0.75x", "Normal", "1.25x", "1.5x", "2x"}, new int[]{3}, new int[]{3},
                new float[]{0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f}));
        ImageView resizeIcon = findViewById(R.id.resizeIcon);
        findViewById(R.id.resizeButton).setOnClickListener(new ResizeModeClickListener(this, resizeIcon, findViewById(R.id.resizeText)));

        ConstraintLayout brightnessLayout = findViewById(R.id.brightnessLayout);
        findViewById(R.id.brightnessButton).setOnClickListener(new VisibilityToggleClickListener(brightnessLayout, 0));
        BoxedVertical brightnessBar = findViewById(R.id.brightnessBar);
        maxBrightness = brightnessBar.getMax();
        // A window value of 0.8 with a bar maximum of 100 starts the bar at 80; the int cast drops
        // any fraction.
        float brightness = getWindow().getAttributes().screenBrightness;
        // A negative value follows the system setting; the bar then starts at its middle.
        brightnessBar.setValue((int) ((brightness < 0 ? 0.5f : brightness) * maxBrightness));
        brightnessBar.setOnBoxedPointsChangeListener(new ActionDispatcher(this, 0));

        // Saves the position once a second until the player leaves.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                saveProgress();
                // Posting itself again keeps a one-second loop running from a single post; only
                // removeCallbacks in onDestroy ends it.
                handler.postDelayed(this, 1000L);
            }
        };
        // The first save happens one second after creation, not at once.
        handler.postDelayed(updateRunnable, 1000L);

        // prepare() loads the item and setPlayWhenReady(true) lets playback begin as soon as
        // enough is buffered.
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks first means no periodic save can run after the player is released
        // below.
        handler.removeCallbacks(updateRunnable);
        // When progressSaved is true the stored value is left as it is and not overwritten by the
        // current position.
        if (!progressSaved) {
            saveProgress();
        }
        // Comes after the last save, because saveProgress reads the position from the player.
        exoPlayer.release();
        super.onDestroy();
    }
}
