/*
 * Delayed step posted by PlayerTouchListener. actionId 0 hides its overlay icon. Any other id
 * hides the system UI, both gesture panels, the bottom bar and the toolbar, and shows the controls
 * icon.
 */
package app.player.ui2;

import android.view.View;

import com.prilavel.castlevideos.Player.MainPlayerActivity;

public final class DelayedAction implements Runnable {
    public final int actionId;
    public final PlayerTouchListener host;


    public DelayedAction(PlayerTouchListener host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void run() {
        int i = actionId;
        PlayerTouchListener hostListener = host;
        switch (i) {
            case 0:
                hostListener.overlayIcon.setVisibility(View.GONE);
                return;
            default:
                MainPlayerActivity activity = hostListener.activity;
                activity.hideSystemUi();
                // The panels become INVISIBLE and keep their layout space, while the bars below
                // become GONE and give it up.
                hostListener.volumePanel.setVisibility(View.INVISIBLE);
                hostListener.brightnessPanel.setVisibility(View.INVISIBLE);
                MainPlayerActivity hostActivity = hostListener.activity;
                hostActivity.bottomView.setVisibility(View.GONE);
                hostActivity.toolbarLayout.setVisibility(View.GONE);
                hostListener.controlsIcon.setVisibility(View.VISIBLE);
        }
    }

}
