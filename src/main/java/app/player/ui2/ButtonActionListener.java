/*
 * One click listener class serves several player buttons. The actionId fixed at construction picks
 * the action, which works directly on the host MainPlayerActivity's player and fields.
 */
package app.player.ui2;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.prilavel.castlevideos.Player.MainPlayerActivity;

/**
 * actionId 0 goes back, 1 toggles play and pause, 3 changes the aspect, and 2 and every other id
 * flip the orientation.
 */
public final class ButtonActionListener implements View.OnClickListener {
    public final int actionId;
    public final MainPlayerActivity activity;


    public ButtonActionListener(MainPlayerActivity hostActivity, int actionId) {
        this.actionId = actionId;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = actionId;
        MainPlayerActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                hostActivity.onBackPressed();
                return;
            case 1:
                // isPlaying is read on each click, so the same button pauses while playing and
                // resumes otherwise.
                if (hostActivity.player.isPlaying()) {
                    hostActivity.player.pause();
                } else {
                    hostActivity.player.play();
                }
                return;
            case 2:
                int currentOrientation=hostActivity.getResources().getConfiguration().orientation;
                // hasSavedPosition is raised on every orientation flip, before the new orientation
                // is requested.
                hostActivity.hasSavedPosition=true;
                // Only portrait leads to landscape; landscape and any other orientation value
                // request sensor portrait.
                if(currentOrientation== Configuration.ORIENTATION_PORTRAIT)
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                else
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                return;
            case 3:
                // The aspect button steps through fit, stretch and zoom.
                hostActivity.setAspectMode((hostActivity.aspectMode + 1) % 3);
                return;
            // Repeats case 2's orientation flip for any id not listed above.
            default:
                currentOrientation=hostActivity.getResources().getConfiguration().orientation;
                hostActivity.hasSavedPosition = true;
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                else
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

    }
}
