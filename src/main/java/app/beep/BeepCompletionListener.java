package app.beep;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Forwards the finished player to BeepManager's static handler unchanged.
        BeepManager.b(mediaPlayer);
    }
}
