/*
 * Immutable wrapper. target is set once at construction and is not checked, so it may be null.
 */
package app.listeners3;

/**
 * Holds the object a ClickDispatcher acts on.
 */
public final class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
