/*
 * A single callback for row taps, which passes the tapped position.
 */
package com.prilavel.castlevideos.NetPrime.Interface;

/**
 * Told which row of a list was tapped.
 */
public interface RvOnClickListener {
    void onItemClick(int position);
}
