/*
 * Plays the URL and title passed in the intent extras url and name in a full-screen ExoPlayer.
 * onCreate finds the views, builds the player and passes the activity itself to each touch, seek
 * bar, button and player listener. Shared state such as controlsShown, aspectMode and speedLevel
 * is kept in public fields that those objects can reach. The player is created before the
 * listeners are attached and before loadVideo prepares the media, playback starts at the end of
 * onCreate, and onDestroy stops and releases the player.
 */
package com.prilavel.castlevideos.Player;

import base.MuteClickListener;
import app.listeners3.WebPlayerHost;
import app.support.VolumeBarListener;
import app.player.ui2.ButtonActionListener;
import app.player.ui2.ControlsToggleListener;
import app.player.ui2.PlaybackTicker;
import app.player.ui2.PlayerEventListener;
import app.player.ui2.PlayerStateLogger;
import app.player.ui2.PlayerTouchListener;
import playerui.ScaleListener;
import playerui.SeekBarChangeListener;
import app.player.ui2.SpeedSeekBarListener;
import app.player.ui2.VideoTargetListener;
import util.fit.AdLoadCallback;
import clicks.ClickHandler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.prilavel.castlevideos.R;

public class MainPlayerActivity extends WebPlayerHost {
    public PlayerView playerView;
    public ExoPlayer player;

    public Handler controlsHandler;

    public View bottomView;
    public LinearLayout continueLayout;
    public String videoUrl;
    public boolean hasSavedPosition;
    public long touchDownTime;

    public TextView continueText;

    public String videoName;
    public ConstraintLayout toolbarLayout;
    public int lockState = 0;
    public boolean controlsShown;
    public Handler uiHandler;

    public SeekBar progressSeekBar;
    public boolean isLocked;
    public float touchLastX;
    public float touchLastY;
    public int gestureDirection;
    public int gestureMode;
    public float previousTouchY;
    public float swipeStartY;
    public float swipeStartVolume;
    public float seekStartX;

    public float previousTouchX;

    public float playbackSpeed = 1.0f;

    /**
     * Index into both RESIZE_MODES and ASPECT_NAMES, so it must be 0, 1 or 2.
     */
    public int aspectMode;
    /**
     * The two arrays are parallel: entry 0 pairs RESIZE_MODE_FIT with Fit, 1 pairs FILL with
     * Stretch and 2 pairs ZOOM with Zoom, so both must keep the same length and order.
     */
    public static final int[] RESIZE_MODES = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    public static final String[] ASPECT_NAMES = {"Fit", "Stretch", "Zoom"};

    public TextView aspectText;
    public int seekStepIndex;
    public boolean seekInProgress;
    public boolean autoRotateEnabled = true;
    public boolean volumeEnabled = true, brightnessEnabled = true;
    public boolean speedMenuOpen;
    /**
     * Position of the speed seek bar, shown as speedLevel / 10 + 0.5, so the default 5 reads 1.0X.
     */
    public int speedLevel = 5;
    public TextView titleText;
    public int gestureSeekOffset;

    /**
     * Marks the controls as shown, switches the window to the stable full-screen layout with the
     * bars visible, and lifts the continue prompt by the bottomspacelarge margin; hideSystemUi
     * reverses each step with bottomspacesmall.
     */
    public static void showSystemUi(MainPlayerActivity mainPlayerActivity) {
        mainPlayerActivity.controlsShown = true;
        Log.e("hide", "show");
        // 1792 = LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        mainPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(1792);
        // continueLayout is null until onCreate finds it, and its parent must be a RelativeLayout
        // or the cast fails.
        if (mainPlayerActivity.continueLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainPlayerActivity.continueLayout.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, mainPlayerActivity.getResources().getDimensionPixelSize(R.dimen.bottomspacelarge));
            mainPlayerActivity.continueLayout.setLayoutParams(params);
        }
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once a full hour is present, with a leading
     * minus for negative input. For example, 3725000 ms gives 1 h, 2 min and 5 s and prints
     * 01:02:05, while -65000 prints -01:05. Hours wrap at 24, so 25 hours prints as 01:00:00.
     */
    public static String formatTime(long ms) {
        boolean negative = ms < 0;
        if (negative) ms = Math.abs(ms);

        int seconds = (int) (ms / 1000) % 60;
        int minutes = (int) (ms / 60000 % 60);
        int hours = (int) (ms / 3600000 % 24);

        // With zero hours the hour field is dropped, so 59:59 and 01:00:00 differ in length.
        String timeStr = (hours == 0)
                ? String.format("%02d:%02d", minutes, seconds)
                : String.format("%02d:%02d:%02d", hours, minutes, seconds);

        return negative ? "-" + timeStr : timeStr;
    }

    /**
     * Shows the video as RESIZE_MODES[mode] and names the mode in aspectText.
     */
    public final void setAspectMode(int mode) {
        aspectMode = mode;
        playerView.setResizeMode(RESIZE_MODES[mode]);
        aspectText.setText(ASPECT_NAMES[mode]);
    }

    /**
     * Moves playback back to zero and hides the continue prompt; it needs the player and
     * continueLayout that onCreate sets up.
     */
    public void startFromBegin(View view) {
        player.seekTo(0);
        continueLayout.setVisibility(View.GONE);
    }

    /**
     * Marks the controls hidden, enters immersive full screen and drops the continue prompt to the
     * smaller bottomspacesmall margin, so it sits lower while the bars are gone.
     */
    public final void hideSystemUi() {
        controlsShown = false;
        Log.e("hide", "hide");
        // 3846 = layout flags plus HIDE_NAVIGATION | FULLSCREEN | IMMERSIVE
        getWindow().getDecorView().setSystemUiVisibility(3846);
        if (continueLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) continueLayout.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, getResources().getDimensionPixelSize(R.dimen.bottomspacesmall));
            continueLayout.setLayoutParams(params);
        }
    }

    /**
     * Needs player, videoUrl and titleText to be set, so onCreate calls it only after creating all
     * three. Passing 0 to setMediaItem starts the item at 0 ms, and prepare begins loading it.
     * Each call registers another PlayerStateLogger on the player.
     */
    public final void loadVideo() {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        player.setMediaItem(mediaItem, 0);
        titleText.setText(videoName);
        player.prepare();
        player.addListener(new PlayerStateLogger());
    }

    @Override
    public final void onCreate(Bundle savedState) {
        int sdkVersion = Build.VERSION.SDK_INT;

        Window window = getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.black));

        super.onCreate(savedState);
        playbackSpeed = 1;

        // From Android P on, short-edges cutout mode lets the layout extend into a display cutout
        // on the short edges.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp2 = getWindow().getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        setContentView(R.layout.activity_main_player);

        continueText = (TextView) findViewById(R.id.continuetextid);
        continueLayout = (LinearLayout) findViewById(R.id.continuelay);
        findViewById(R.id.backarrow).setVisibility(View.VISIBLE);
        findViewById(R.id.videotitle).setVisibility(View.VISIBLE);
        // A missing extra leaves videoUrl or videoName null, and both feed loadVideo later.
        videoUrl = getIntent().getStringExtra("url");
        videoName = getIntent().getStringExtra("name");

        // Load the video URL as a bitmap into the target
        Glide.with(this).asBitmap().load(videoUrl).into(new VideoTargetListener(this));
        // One ButtonActionListener class serves four controls, told apart by the integer: 0 for
        // the back arrow, 1 for the play button, 2 for the rotate view and 3 for the aspect
        // button.
        findViewById(R.id.backarrow).setOnClickListener(new ButtonActionListener(this, 0));
        View speedview = findViewById(R.id.speedview);
        controlsShown = false;
        uiHandler = new Handler();
        titleText = findViewById(R.id.videotitle);
        ImageView unlockBtn = findViewById(R.id.unlockbtn);
        toolbarLayout = findViewById(R.id.toolbar);
        progressSeekBar = findViewById(R.id.dragseek);
        ImageView playPauseBtn = findViewById(R.id.imageButton);
        TextView currentTime = findViewById(R.id.currentprogress);
        TextView totalTime = findViewById(R.id.endprogress);
        bottomView = findViewById(R.id.bottomview);
        View touchView = findViewById(R.id.toucher);
        View seekOverlay = findViewById(R.id.seeklay);
        TextView seekTime = findViewById(R.id.seektime);
        TextView seekDiff = findViewById(R.id.seekdelay);
        ImageView aspectBtn = findViewById(R.id.aspectbtn);
        controlsHandler = new Handler();
        // The player must exist before playerView.setPlayer, the listeners below and loadVideo,
        // because all of them use it.
        player = new ExoPlayer.Builder(this).build();
        playerView = findViewById(R.id.player);
        playerView.setPlayer(player);
        playPauseBtn.setOnClickListener(new ButtonActionListener(this, 1));
        findViewById(R.id.rotateview).setOnClickListener(new ButtonActionListener(this, 2));
        // The two PlaybackTicker objects differ only by their integer; the first goes to
        // PlayerEventListener and the second to the touch listener.
        PlaybackTicker controlsHideRunnable = new PlaybackTicker(this, 0);
        PlaybackTicker speedTicker = new PlaybackTicker(this, 1);
        aspectText = findViewById(R.id.aspecttext);
        aspectBtn.setOnClickListener(new ButtonActionListener(this, 3));
        player.addListener(new PlayerEventListener(this, playPauseBtn, totalTime, controlsHideRunnable));
        // CLOSEST_SYNC snaps each seek to the nearest sync frame, which is faster than an exact
        // seek but may land slightly off the requested time.
        player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, seekTime, seekDiff, currentTime, seekOverlay));

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SoundView volumeBar = findViewById(R.id.volumeview);
        TextView volumeText = findViewById(R.id.progresstext);
        ImageView volumeIcon = findViewById(R.id.volumeicon);
        View volumeLayout = findViewById(R.id.volumecontainer);
        View muteBtn = findViewById(R.id.muteview);
        SoundView brightnessBar = findViewById(R.id.brightview);
        TextView brightnessText = findViewById(R.id.brightprogresstext);
        View brightnessLayout = findViewById(R.id.brightcontainer);
        muteBtn.setOnClickListener(new MuteClickListener(this, volumeBar, muteBtn, audioManager));
        brightnessBar.setOnsoundProgressChangeListner(new AdLoadCallback(7, this, brightnessText));
        volumeBar.setOnsoundProgressChangeListner(new VolumeBarListener(this, volumeText, volumeIcon, muteBtn));
        ScaleListener scaleListener = new ScaleListener(this);

        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, scaleListener);
        touchView.setOnTouchListener(new PlayerTouchListener(this, scaleDetector, volumeBar, brightnessBar, touchView, volumeLayout, brightnessLayout, audioManager, playPauseBtn, seekOverlay, seekTime, seekDiff, unlockBtn, speedview, speedTicker));
        findViewById(R.id.lockbtn).setOnClickListener(new ControlsToggleListener(this, unlockBtn, 0));
        unlockBtn.setOnClickListener(new ControlsToggleListener(this, unlockBtn, 1));

        volumeBar.setMaxprogress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        float currentBrightness = this.getWindow().getAttributes().screenBrightness;
        // A negative screenBrightness means the window follows the system setting, so the bar
        // starts at half.
        if (currentBrightness < 0) currentBrightness = 0.5f;
        // Scales 0..1 onto 0..max and truncates. For example, 0.5 of 15 gives 7.
        int brightnessLevel = (int) (currentBrightness * volumeBar.getMaxprogess());
        // The brightness bar borrows the volume bar's maximum, so its steps match the volume
        // steps.
        brightnessBar.setMaxprogress(volumeBar.getMaxprogess());
        brightnessBar.setProgress(brightnessLevel);
        loadVideo();

        final Button speedBtn = (Button) findViewById(R.id.speedbtn);
        speedBtn.setOnClickListener(new ClickHandler(18, this, speedview));
        final SeekBar seekBar = (SeekBar) findViewById(R.id.speedseekbar);
        TextView textView = (TextView) findViewById(R.id.speedtextview);
        seekBar.setProgress(speedLevel);
        // This local shadows the field and holds the displayed factor, for example 5 / 10.0 + 0.5
        // = 1.0, which string concatenation prints as 1.0X.
        float speedLevel = (float) (this.speedLevel / 10.0 + 0.5);
        speedBtn.setText(speedLevel + "X");
        textView.setText(speedLevel + "X");
        seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, speedBtn, textView, speedview));

        // The loading view is hidden just before play, and playback begins once the prepared media
        // is ready.
        findViewById(R.id.loadvideo).setVisibility(View.GONE);
        player.play();
    }

    @Override
    public final void onBackPressed() {
        // Landscape is switched back to sensor portrait before finish, and super.onBackPressed is
        // not called.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        finish();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the prompt's line break changes: landscape keeps it on one line and portrait splits
        // it in two.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            continueText.setText("Continue from where you stopped.");
        } else {
            continueText.setText("Continue from\nwhere you stopped.");
        }
    }

    @Override
    public final void onDestroy() {
        hideSystemUi();
        if (player != null) {
            // stop is wrapped so that a failure there still lets the surface be detached and the
            // player released; the player field is not cleared, so it must not be used after this.
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.setVideoSurface(null);
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // In picture-in-picture the toolbar and bottom controls are hidden and they return on
        // exit; playback is resumed in both cases.
        if (isInPictureInPictureMode) {
            toolbarLayout.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            player.play();
        } else {
            player.play();
            toolbarLayout.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume, so the bars are hidden each time the
        // activity returns.
        hideSystemUi();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is saved under currentitemseek only when hasSavedPosition is true;
        // otherwise nothing extra is stored.
        if (hasSavedPosition) outState.putLong("currentitemseek", player.getCurrentPosition());
    }
}
