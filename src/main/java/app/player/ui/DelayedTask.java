/*
 * Holds the timing state of a task driven by a DelayedHandler; start resets that state and posts
 * message 1 to the handler.
 */
package app.player.ui;

import timing.DelayedHandler;

public abstract class DelayedTask {
    public boolean queued;
    public boolean running;
    public long startDelay;
    public long elapsed;
    public long interval;
    public DelayedHandler handler;

    public final void start() {
        // A second start while queued does nothing. The handler must already be set, or the send
        // below throws.
        if (this.queued) {
            return;
        }
        this.queued = true;
        this.running = false;
        this.elapsed = 0L;
        DelayedHandler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1));
    }
}
