/*
 * Polls a condition for tests whose results arrive on other threads.
 */
package com.prilavel.castlevideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, while answers come in on other threads (the stand-in server, the player),
 * until done holds; fails after a minute, time enough for a loaded machine.
 */
public final class Waits {

    /**
     * Each pass moves the looper clock 20 ms and sleeps 10 ms of real time so other threads can
     * progress. The final check runs done once more, so a condition met at the deadline still
     * passes. An interrupt becomes an AssertionError.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofMinutes(1).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
