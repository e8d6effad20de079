/*
 * Turns touches on the player view into gestures, keeping all gesture state in MainPlayerActivity
 * fields. ACTION_DOWN snapshots the start point, time, volume and brightness levels and seek
 * position. The first MOVE that actually moves picks a mode, which later MOVEs keep to: a vertical
 * swipe on the right half sets volume, on the left half brightness, and a horizontal swipe seeks.
 * ACTION_UP ends a seek and treats a still, short touch as a tap that toggles the controls.
 */
package app.player.ui2;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.Player.SoundView;
import com.prilavel.castlevideos.R;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final MainPlayerActivity activity;
    public final ScaleGestureDetector scaleDetector;
    public final SoundView volumeBar;
    public final SoundView brightnessBar;
    public final View rootView;
    public final View volumePanel;
    public final View brightnessPanel;
    public final AudioManager audioManager;
    public final ImageView controlsIcon;
    public final View seekPanel;
    public final TextView currentTimeText;
    public final TextView offsetTimeText;
    public final ImageView overlayIcon;
    public final View overlay;
    public final Runnable hideControlsRunnable;


    public PlayerTouchListener(MainPlayerActivity activity, ScaleGestureDetector scaleDetector, SoundView volumeBar, SoundView brightnessBar, View rootView, View volumePanel, View brightnessPanel, AudioManager audioManager, ImageView controlsIcon, View seekPanel, TextView currentTimeText, TextView offsetTimeText, ImageView overlayIcon, View overlay, PlaybackTicker hideControlsRunnable) {
        this.activity = activity;
        this.scaleDetector = scaleDetector;
        this.volumeBar = volumeBar;
        this.brightnessBar = brightnessBar;
        this.rootView = rootView;
        this.volumePanel = volumePanel;
        this.brightnessPanel = brightnessPanel;
        this.audioManager = audioManager;
        this.controlsIcon = controlsIcon;
        this.seekPanel = seekPanel;
        this.currentTimeText = currentTimeText;
        this.offsetTimeText = offsetTimeText;
        this.overlayIcon = overlayIcon;
        this.overlay = overlay;
        this.hideControlsRunnable = hideControlsRunnable;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Log.e("pointer", event.getPointerCount() + "," + event.getAction());
        // While the speed menu is open the scale detector gets no events, so pinches do nothing.
        if (!activity.speedMenuOpen)
            scaleDetector.onTouchEvent(event);
        // second finger touching down starts a pinch gesture
        if (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN && event.getPointerCount() == 2) {
            // isLocked then blocks the DOWN and MOVE branches until the single-pointer UP below
            // clears it, so lifting only the second finger keeps the lock.
            activity.isLocked = true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && !activity.isLocked) {
            // previousTouchX and previousTouchY: each MOVE measures its step from
            // them and then overwrites them.
            activity.previousTouchX = event.getX();
            activity.previousTouchY = event.getY();
            activity.touchLastX = event.getX();
            activity.touchLastY = event.getY();
            activity.touchDownTime = System.currentTimeMillis();
            // swipeStartY lies the R.dimen.widthmeasure size above the touch, and swipeStartVolume
            // is minus that size. The MOVE branch uses the pair so that a vertical swipe of that
            // size spans the whole bar.
            activity.swipeStartY = (activity.previousTouchY - activity.getResources().getDimensionPixelSize(R.dimen.widthmeasure));
            activity.swipeStartVolume = activity.swipeStartY - activity.previousTouchY;
            // gestureMode holds the volume bar's progress at DOWN and gestureDirection the
            // brightness bar's. Each swipe step adds its offset to these, not to the live value.
            activity.gestureMode = volumeBar.getProgress();
            activity.gestureDirection = brightnessBar.getProgress();
            // Re-arming all three flags and clearing lockState lets each new touch choose its mode
            // afresh.
            activity.autoRotateEnabled = true;
            activity.volumeEnabled = true;
            activity.brightnessEnabled = true;
            activity.lockState=0;
            activity.seekInProgress=false;
            // seekStartX and gestureSeekOffset anchor a seek swipe at this X and this
            // playback position.
            activity.seekStartX=event.getX();
            activity.gestureSeekOffset = activity.progressSeekBar.getProgress();
            Log.e("width", "" + rootView.getWidth());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !activity.isLocked) {
            if (activity.speedMenuOpen) {
                return false;
            }
            Log.e("myrb", "x=" + activity.previousTouchX + "y=" + activity.previousTouchY);
            Log.e("myrb", "x=" + event.getX() + "y=" + event.getY() + "," + event.getAction());
            float distanceX = event.getX() - activity.previousTouchX;
            float distanceY = event.getY() - activity.previousTouchY;

            // Before a mode is chosen a zero-length step is ignored. Once one is chosen
            // autoRotateEnabled is false, so such steps still reach the chosen branch.
            if (activity.autoRotateEnabled && Math.abs(distanceX) == 0 && Math.abs(distanceY) == 0) {} else {
                // The first moving step decides: more vertical than horizontal picks lockState 1,
                // otherwise seek. An exactly diagonal step, with equal distances, picks seek.
                if ((activity.volumeEnabled && (Math.abs(distanceX) < Math.abs(distanceY))) || activity.lockState == 1) {
                    if (activity.lockState == 0) {
                        activity.lockState = 1;
                        activity.autoRotateEnabled = false;
                        activity.volumeEnabled = true;
                        activity.brightnessEnabled = false;
                        // Only a touch strictly past half the width counts as the right half; a
                        // touch exactly at the middle gets the brightness panel.
                        if (event.getX() > v.getWidth() / 2f) {
                            volumePanel.setVisibility(View.VISIBLE);
                        } else {
                            brightnessPanel.setVisibility(View.VISIBLE);
                        }
                    }
                    // Simplified, diff = (y at DOWN - y) * max / size, truncated toward zero. With
                    // a max of 15 and a size of 300 px, moving up 100 px gives ax = 10 and diff =
                    // 5; moving down gives a negative diff.
                    float ax = (activity.swipeStartY - event.getY()) * volumeBar.getMaxprogess() / (activity.swipeStartVolume);
                    Log.e("progress", "" + (volumeBar.getMaxprogess() - ax));
                    int diff = (int) (volumeBar.getMaxprogess() - ax);
                    // The volume panel's visibility, set when the mode was picked, chooses which
                    // bar moves, not lockState.
                    if (volumePanel.getVisibility() == View.VISIBLE) {
                        // Out-of-range targets only pin the bar. With a start of 12, a diff of 5
                        // and a max of 15, the bar shows 15 while the stream volume keeps its last
                        // in-range value.
                        if ((activity.gestureMode + diff) > volumeBar.getMaxprogess()) {
                            volumeBar.setProgress(volumeBar.getMaxprogess());
                        } else if ((activity.gestureMode + diff) < 0) {
                            volumeBar.setProgress(0);
                        } else {
                            // The bar's progress is used directly as the STREAM_MUSIC index, and
                            // flags 0 keep the system volume UI hidden.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.gestureMode + diff, 0);
                            volumeBar.setProgress(activity.gestureMode + diff);

                        }
                    } else {
                        if ((activity.gestureDirection + diff) > brightnessBar.getMaxprogess()) {
                            brightnessBar.setProgress(brightnessBar.getMaxprogess());
                        } else if ((activity.gestureDirection + diff) < 0) {
                            brightnessBar.setProgress(0);
                        } else {
                            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                            // Progress is divided by the bar's max, so progress 6 of 15 gives
                            // brightness 0.4.
                            layoutParams.screenBrightness = (float) (activity.gestureDirection + diff) / brightnessBar.getMaxprogess();
                            activity.getWindow().setAttributes(layoutParams);
                            brightnessBar.setProgress(activity.gestureDirection + diff);
                        }
                    }


                    Log.e("scroll", "vertical");
                } else if (activity.brightnessEnabled || activity.lockState == 2) {
                    if(activity.lockState==0)

                    {
                        // Playback is paused only if it was playing, and seekInProgress records
                        // that so UP resumes only then. It also stops PlaybackTicker overwriting
                        // the seek bar.
                        if(activity.player.isPlaying()){
                            activity.seekInProgress=true;
                            activity.player.pause();
                        }
                        activity.volumeEnabled = false;
                        activity.autoRotateEnabled=false;
                        activity.brightnessEnabled = true;
                        activity.lockState = 2;
                        controlsIcon.setVisibility(View.GONE);
                        activity.bottomView.setVisibility(View.VISIBLE);
                        seekPanel.setVisibility(View.VISIBLE);
                    }
                    // a swipe across the full view width seeks by one minute
                    int newStep=(int)(((event.getX()-activity.seekStartX)*60000f)/rootView.getWidth());
                    // Seeks only when the offset changes. For a 1080 px wide view, moving 270 px
                    // right gives 270 * 60000 / 1080 = 15000 ms; moving left gives a negative
                    // offset.
                    if(activity.seekStepIndex!=newStep){
                        // The target is the position captured at DOWN plus the whole offset, so
                        // each step replaces the last step rather than adding to it.
                        activity.player.seekTo(activity.gestureSeekOffset+newStep);
                        activity.progressSeekBar.setProgress(activity.gestureSeekOffset+newStep);
                        currentTimeText.setText(MainPlayerActivity.formatTime((int)activity.progressSeekBar.getProgress()));
                        offsetTimeText.setText("["+MainPlayerActivity.formatTime((int)(newStep))+"]");
                    }
                    activity.seekStepIndex=newStep;

                }
            }
            activity.previousTouchX = event.getX();
            activity.previousTouchY = event.getY();
        } else if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            // The UP that ends a pinch only clears the lock and skips tap and seek handling.
            if (activity.isLocked) {
                activity.isLocked = false;
            } else {
                seekPanel.setVisibility(View.GONE);
                if(activity.seekInProgress){
                    activity.player.play();
                }
                activity.seekInProgress=false;
                // With the speed menu open a release only flashes the overlay icon for 2 s, and
                // does nothing while the icon is still showing.
                if (activity.speedMenuOpen) {
                    if (overlayIcon.getVisibility() != View.GONE) {
                        return false;
                    } else {
                        overlayIcon.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new DelayedAction(this, 0), 2000);
                        return false;
                    }
                }
                // A tap means a release at exactly the DOWN coordinates within 1000 ms. Any change
                // in position or a longer hold counts as a swipe.
                if (event.getX() == activity.touchLastX && event.getY() == activity.touchLastY && System.currentTimeMillis() - activity.touchDownTime <= 1000) {
                    overlay.setVisibility(View.GONE);
                    if (activity.controlsShown) {
                        activity.hideSystemUi();
                        activity.bottomView.setVisibility(View.GONE);
                        activity.toolbarLayout.setVisibility(View.GONE);
                        return false;
                    } else {
                        MainPlayerActivity.showSystemUi(activity);
                        controlsIcon.setVisibility(View.VISIBLE);
                        activity.bottomView.setVisibility(View.VISIBLE);
                        activity.toolbarLayout.setVisibility(View.VISIBLE);
                        // hideControlsRunnable runs 4 s later on the activity's uiHandler.
                        activity.uiHandler.postDelayed(hideControlsRunnable, 4000L);
                    }
                } else {
                    // After a swipe, DelayedAction's non-zero case hides the controls and panels
                    // 300 ms later.
                    new Handler().postDelayed(new DelayedAction(this, 1), 300);
                }

            }
        }
        // Returning false leaves each event to the view's own onTouchEvent as well. MOVE and UP
        // keep arriving only if something consumes the DOWN.
        return false;
    }


}
