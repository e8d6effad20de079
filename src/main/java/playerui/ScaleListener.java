/*
 * Pinch-gesture listener that turns each scale step into an aspect mode on the player activity.
 */
package playerui;

import android.view.ScaleGestureDetector;

import com.prilavel.castlevideos.Player.MainPlayerActivity;

/**
 * Pinch on the player: spreading the fingers zooms the video to fill the screen, pinching them
 * together fits it again.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MainPlayerActivity activity;

    public ScaleListener(MainPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // The factor is relative to the previous event: above 1 selects mode 2, below 1 selects
        // mode 0, and exactly 1 leaves the mode unchanged. Returning true consumes the step, so
        // the next factor is measured from here.
        if (scale > 1f) {
            activity.setAspectMode(2);
        } else if (scale < 1f) {
            activity.setAspectMode(0);
        }
        return true;
    }
}
