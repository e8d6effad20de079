/*
 * Runnable whose mode picks one of two jobs. Mode 0 keeps the seek bar in step with playback once
 * a second. Any other mode hides the controls, but only if the player is still playing.
 */
package app.player.ui2;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.prilavel.castlevideos.Player.MainPlayerActivity;

import app.tasks.ProgressTask;

public final class PlaybackTicker implements Runnable {
    public final int mode;


    public PlaybackTicker(MainPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final MainPlayerActivity activity;

    @Override
    public final void run() {
        int i = mode;
        MainPlayerActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                Player player = hostActivity.player;
                // A null player ends the loop, because nothing is reposted.
                if(player!=null) {
                    // Skipped while a swipe seek is in progress, so the gesture's own seek bar
                    // value is not overwritten.
                    if (!hostActivity.seekInProgress) {
                        // The long position is cast to int, which holds up to about 24.8 days of
                        // milliseconds.
                        hostActivity.progressSeekBar.setProgress((int) player.getCurrentPosition());
                    }
                    hostActivity.controlsHandler.postDelayed(new ProgressTask(this, 19), this, 1000L);
                }
                return;
            default:
                player = hostActivity.player;
                if(player!=null && player.isPlaying()){
                    hostActivity.hideSystemUi();
                    hostActivity.bottomView.setVisibility(View.GONE);
                    hostActivity.toolbarLayout.setVisibility(View.GONE);
                }
                return;
        }
    }

}
