/*
 * Forwards run to owner without reading kind, so each post runs the owner exactly once; any
 * repetition must be scheduled by the owner.
 */
package app.tasks;

/**
 * Posted runnable that runs its owner again; kind 19 is the player's seek-bar ticker.
 */
public final class ProgressTask implements Runnable {
    public final Runnable owner;
    public final int kind;

    public ProgressTask(Runnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        owner.run();
    }
}
