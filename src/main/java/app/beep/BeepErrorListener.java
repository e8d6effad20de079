/*
 * On a playback error, logs the what and extra codes, then stops, resets and releases the player.
 */
package app.beep;

import android.media.MediaPlayer;

import android.util.Log;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        // Returning true marks the error handled, so MediaPlayer does not then call its completion
        // listener.
        return true;
    }

}
