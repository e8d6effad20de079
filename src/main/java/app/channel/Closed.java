/*
 * Failed result that carries a close cause. Equality and hash depend on the cause alone, so two
 * instances with null causes are equal, and toString shows the cause.
 */
package app.channel;

import java.util.Objects;

/**
 * Failed result that also records the cause of closing.
 */
public final class Closed extends Failed {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Closed && Objects.equals(this.cause, ((Closed) o).cause);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(cause);
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
