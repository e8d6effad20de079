package app.beep;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true marks the error handled; false makes MediaPlayer also call its completion
        // listener.
        return BeepManager.a(mediaPlayer, what, extra);
    }

}
