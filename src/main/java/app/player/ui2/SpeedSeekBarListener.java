/*
 * Maps the speed seek bar to playback speed. Each progress change applies speed = progress / 10 +
 * 0.5 to the player and to both labels, and releasing the bar schedules a ControlsHideTask 3 s
 * later.
 */
package app.player.ui2;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.prilavel.castlevideos.Player.MainPlayerActivity;

import app.listeners3.ControlsHideTask;

public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainPlayerActivity activity;
    public final Button speedButton;
    public final TextView speedLabel;
    public final android.view.View extraView;

    public SpeedSeekBarListener(MainPlayerActivity activity, Button speedButton, TextView speedLabel, View extraView) {
        this.activity = activity;
        this.speedButton = speedButton;
        this.speedLabel = speedLabel;
        this.extraView = extraView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainPlayerActivity activity = this.activity;
        // Runs for code-driven changes as well as touches, since fromUser is not checked.
        activity.speedLevel = progress;
        // Progress 0 gives 0.5, 5 gives 1.0 and 15 gives 2.0. Any progress of 0 or more keeps the
        // speed positive, which PlaybackParameters requires.
        PlaybackParameters parameters=new PlaybackParameters(activity.speedLevel/10f+0.5f);
        activity.player.setPlaybackParameters(parameters);
        speedButton.setText(activity.speedLevel/10f+0.5f+"X");
        speedLabel.setText(activity.speedLevel/10f+0.5f+"X");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        new Handler().postDelayed(new ControlsHideTask(this, 27), 3000L);

    }
}
