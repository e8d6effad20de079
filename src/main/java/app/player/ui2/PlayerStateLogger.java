/*
 * Logs each playback state after calling the listener's default handler, which does nothing.
 */
package app.player.ui2;

import android.util.Log;

import com.google.android.exoplayer2.Player;

public final class PlayerStateLogger implements Player.Listener {


    @Override
    public final void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        Log.e("onPlaybackjjjjj", "aa"+state);

    }
}
