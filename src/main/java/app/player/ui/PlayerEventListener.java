/*
 * Reacts to ExoPlayer events for the Player activity. Reaching ready marks the content as loaded
 * and, once per player, sets up the ad timing tasks. The end of a WebSeries episode with autoplay
 * on starts a countdown. A playback error shows a toast and backs out of the player.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import ads.AdManager;
import ads.CountdownAction;

public final class PlayerEventListener implements Player.Listener {
    public final com.prilavel.castlevideos.NetPrime.Player.Player player;

    public PlayerEventListener(com.prilavel.castlevideos.NetPrime.Player.Player player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        com.prilavel.castlevideos.NetPrime.Player.Player player = this.player;
        if (state == Player.STATE_READY) {
            player.contentLoaded = Boolean.TRUE;
            // playbackStarted limits this to the first STATE_READY, so later ready states, such as
            // after a seek, do not create the tasks again.
            if (!player.playbackStarted) {
                player.playbackStarted = true;
                if (!AdManager.adsSuspended) {
                    // Only the kind 0 task starts here. The kind 1 task is built with the
                    // interstitial cooldown and stored on the player without being started.
                    PlayerDelayTask start = new PlayerDelayTask(player, AdManager.nativeTimeoutMillis, 0);
                    player.startDelayTask = start;
                    start.start();
                    player.repeatDelayTask = new PlayerDelayTask(player, AdManager.interstitialCooldownMillis, 1);
                }
            }
        } else if (state == Player.STATE_ENDED) {
            // This branch checks contentType for null before comparing it.
            if (player.contentType != null && player.contentType.equals("WebSeries") && player.autoPlayNext.equals("Yes")) {
                player.statusText.setVisibility(View.VISIBLE);
                CountdownAction countdown = new CountdownAction(this, 5000L, 100L, 2);
                countdown.start();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        com.prilavel.castlevideos.NetPrime.Player.Player player = this.player;
        // The toast uses player.context, and onBackPressed then leaves the failed video.
        Toast.makeText(player.context, "This Video Not Working", Toast.LENGTH_SHORT).show();
        player.onBackPressed();
    }
}
