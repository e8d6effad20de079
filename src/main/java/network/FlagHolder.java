/*
 * Holds one mutable boolean flag, false until a caller sets it.
 */
package network;

public final class FlagHolder {

    public boolean enabled = false;
}
