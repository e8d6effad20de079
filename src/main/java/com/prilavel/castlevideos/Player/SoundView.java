/*
 * Draws a vertical bar whose lower part fills in proportion to progress over maxprogress, and
 * reports every setProgress to one listener. Each setter calls invalidate so onDraw repaints with
 * the new values.
 */
package com.prilavel.castlevideos.Player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical level bar of the player's volume and brightness panels: the part below the level is
 * filled, and every change of the level is told to the listener.
 */
public class SoundView extends View {

    public interface OnsoundProgressChangeListner {
        void onVolumeChanged(int volume);
    }

    private final Paint trackPaint = new Paint();
    private final Paint levelPaint = new Paint();
    /**
     * The maximum is 15 until setMaxprogress changes it. progress starts at 0, so the bar starts
     * empty.
     */
    private int maxprogress = 15;
    private int progress;
    private OnsoundProgressChangeListner listener;

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.DKGRAY);
        levelPaint.setColor(Color.WHITE);
    }

    public void setMaxprogress(int maxprogress) {
        this.maxprogress = maxprogress;
        invalidate();
    }

    public int getMaxprogess() {
        return maxprogress;
    }

    /**
     * The value is not clamped. The listener gets it raw, and a value above the maximum fills the
     * whole bar because the rectangle is clipped to the view.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            // Fires on every call, even when the value is unchanged.
            listener.onVolumeChanged(progress);
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Holds one listener only: a new call replaces the old one, and null stops the callbacks.
     */
    public void setOnsoundProgressChangeListner(OnsoundProgressChangeListner listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        // Skipping the fill at a maximum of 0 avoids dividing by zero.
        if (maxprogress > 0) {
            // With height 300, progress 5 and maximum 15 the top is 300 - 300*5/15 = 200, so the
            // lowest 100 pixels are filled.
            canvas.drawRect(0, height - height * progress / (float) maxprogress, width, height, levelPaint);
        }
    }
}
