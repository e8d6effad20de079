// Stand-in for DoubleTapPlayerView of com.github.vkay94:DoubleTapPlayerView (JitPack, not served).
// A small working replacement: an ExoPlayer PlayerView that tells single taps from double taps and
// hands double taps to its YouTubeOverlay controller. Only the members the app calls.
package com.github.vkay94.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ui.PlayerView;

public class DoubleTapPlayerView extends PlayerView {
    private final GestureDetector detector;
    private YouTubeOverlay controller;
    private boolean doubleTapMode;
    private final Runnable endDoubleTapMode = this::cancelInDoubleTapMode;

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // In double-tap mode a further tap seeks again; otherwise a tap shows or hides the
                // controls as in PlayerView.
                if (doubleTapMode) {
                    seek(e.getX());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTapMode = true;
                seek(e.getX());
                return true;
            }
        });
    }

    private void seek(float x) {
        // The mode ends 650 ms after the last tap.
        removeCallbacks(endDoubleTapMode);
        postDelayed(endDoubleTapMode, 650L);
        controller.onDoubleTap(this, x);
    }

    public DoubleTapPlayerView controller(YouTubeOverlay overlay) {
        controller = overlay;
        return this;
    }

    public void cancelInDoubleTapMode() {
        doubleTapMode = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
