/*
 * Ends each beep's MediaPlayer once playback completes: stop, then reset, then release, after
 * which that player cannot be reused.
 */
package app.beep;

import android.media.MediaPlayer;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
