/*
 * Receives the end-of-playback message scheduled by PlayerEventListener and hands the work to the
 * UI thread, because ExoPlayer delivers such messages on its playback thread unless a looper is
 * set.
 */
package app.listeners2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlayerMessage;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultExoPlayerActivity;

import app.listeners3.ControlsHideTask;

public final class PlayerMessageTarget implements PlayerMessage.Target {

    public final AdultExoPlayerActivity activity;

    public PlayerMessageTarget(AdultExoPlayerActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void handleMessage(int messageType, @Nullable Object message) {
        this.activity.runOnUiThread(new ControlsHideTask(this, 16));
    }
}
