/*
 * Toggles the playback speed menu against the normal controls. Mode 0 opens the menu, hides the
 * system UI, bottom bar and toolbar, and shows the icon. Any other mode closes the menu, hides the
 * icon and shows the rest. Each click then posts a ControlsHideTask.
 */
package app.player.ui2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.prilavel.castlevideos.Player.MainPlayerActivity;

import app.listeners3.ControlsHideTask;

public final class ControlsToggleListener implements View.OnClickListener {
    public final int mode;


    public ControlsToggleListener(MainPlayerActivity mainPlayerActivity, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = mainPlayerActivity;
        this.icon = imageView;
    }

    public final MainPlayerActivity activity;

    public final ImageView icon;

    @Override
    public final void onClick(View view) {
        int i = mode;
        ImageView menuIcon = this.icon;
        MainPlayerActivity activity = this.activity;
        switch (i) {
            case 0:
                // PlayerTouchListener reads speedMenuOpen and skips pinch detection and swipe
                // gestures while it is true.
                activity.speedMenuOpen = true;
                activity.hideSystemUi();
                activity.bottomView.setVisibility(View.GONE);
                activity.toolbarLayout.setVisibility(View.GONE);
                menuIcon.setVisibility(View.VISIBLE);
                // new Handler() binds to the calling thread's looper, here the click's UI thread.
                // Nothing cancels earlier posts, so repeated clicks queue several tasks.
                new Handler().postDelayed(new ControlsHideTask(this, 25), 2000L);
                return;
            default:
                activity.speedMenuOpen = false;
                menuIcon.setVisibility(View.GONE);
                MainPlayerActivity.showSystemUi(activity);
                activity.bottomView.setVisibility(View.VISIBLE);
                activity.toolbarLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ControlsHideTask(this, 26), 4000L);
        }
    }


}
