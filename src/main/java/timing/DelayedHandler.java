/*
 * Main-looper Handler that polls a DelayedTask with message 1, adding interval to elapsed on each
 * pass. Once elapsed reaches startDelay, it shows a frequency-limited interstitial on the task's
 * Player and starts that player's repeat task.
 */
package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prilavel.castlevideos.NetPrime.Player.Player;

import ads.AdManager;
import app.player.ui.DelayedTask;
import app.player.ui.PlayerDelayTask;

/**
 * Drives a DelayedTask on the main thread. Message 1 counts elapsed up by interval until it
 * reaches startDelay; then the task runs once. Kind 3 serves the player's ad timers: an
 * interstitial is shown and the repeating timer is queued again.
 */
public final class DelayedHandler extends Handler {
    public final DelayedTask task;
    public final int kind;

    public DelayedHandler(DelayedTask task, int kind) {
        super(Looper.getMainLooper());
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        DelayedTask task = this.task;
        // Clearing task.queued cancels a pending countdown, because the next message then returns
        // here.
        if (msg.what != 1 || !task.queued) {
            return;
        }
        // Example: with startDelay 3000 and interval 1000, elapsed goes 0, 1000, 2000, 3000 over
        // three delayed messages, and the fourth handling fires.
        if (task.elapsed < task.startDelay) {
            task.elapsed += task.interval;
            sendMessageDelayed(obtainMessage(1), task.interval);
            return;
        }
        task.queued = false;
        task.running = true;
        // Whatever kind is, the cast requires task to be a PlayerDelayTask.
        Player player = ((PlayerDelayTask) task).player;
        // Skipped while the player is finishing, so neither an ad nor a new timer starts on a
        // closing screen.
        if (!player.isFinishing()) {
            AdManager.getInstance(player).showInterstitialWithFrequency(player, null, AdManager.fallbackEnabled);
            player.repeatDelayTask.start();
        }
        task.running = false;
    }
}
