/*
 * Seek-bar listener that keeps the current-time label in step with the bar, seeks the player on
 * user drags and shows an overlay with the target time and the offset. startProgress and the
 * activity's seekInProgress flag carry state from the start of a drag, through each change, to its
 * end.
 */
package playerui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilavel.castlevideos.Player.MainPlayerActivity;

/**
 * The player's seek bar: the current time follows the bar, and a drag seeks and shows the target
 * time and its distance from where the drag began.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MainPlayerActivity activity;
    public final TextView seekTime;
    public final TextView seekDiff;
    public final TextView currentTime;
    public final View overlay;
    /**
     * Progress at which the current drag began, captured in onStartTrackingTouch.
     */
    public int startProgress;

    public SeekBarChangeListener(MainPlayerActivity activity, TextView seekTime, TextView seekDiff, TextView currentTime, View overlay) {
        this.activity = activity;
        this.seekTime = seekTime;
        this.seekDiff = seekDiff;
        this.currentTime = currentTime;
        this.overlay = overlay;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic updates as well, so the label follows playback and not only drags.
        currentTime.setText(MainPlayerActivity.formatTime(progress));
        if (fromUser) {
            activity.player.seekTo(progress);
            overlay.setVisibility(View.VISIBLE);
            seekTime.setText(MainPlayerActivity.formatTime(progress));
            // Example: a drag from 60000 to 45000 shows formatTime(-15000) in brackets; how the
            // sign is shown is left to formatTime.
            seekDiff.setText("[" + MainPlayerActivity.formatTime(progress - startProgress) + "]");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Raises the flag before any drag change arrives, so the activity knows a drag is under
        // way.
        activity.seekInProgress = true;
        startProgress = seekBar.getProgress();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only hides the overlay and clears the flag; no final seek is made, because every change
        // has already seeked.
        overlay.setVisibility(View.GONE);
        activity.seekInProgress = false;
    }
}
