/*
 * A DelayedTask tied to a Player. It carries a kind tag, a 1000 ms interval and its own
 * DelayedHandler.
 */
package app.player.ui;

import com.prilavel.castlevideos.NetPrime.Player.Player;

import timing.DelayedHandler;

public final class PlayerDelayTask extends DelayedTask {
    public final int kind;
    public final Player player;

    public PlayerDelayTask(Player ctx, long delayMs, int kind) {
        this.kind = kind;
        this.player = ctx;
        // queued is false in a new object, so both blocks run. A negative delay becomes positive,
        // so -3000 gives a startDelay of 3000.
        if (!this.queued) {
            long adjusted = delayMs;
            if (this.startDelay <= 0 && delayMs < 0) {
                adjusted = delayMs * -1;
            }
            this.startDelay = adjusted;
        }
        if (!this.queued) {
            this.interval = 1000L;
        }
        // Setting the handler here gives start the non-null handler it needs.
        this.handler = new DelayedHandler(this, 3);
    }
}
