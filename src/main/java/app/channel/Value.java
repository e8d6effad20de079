/*
 * Wraps one result object, which may be a Closed; equality and hash follow the wrapped object.
 */
package app.channel;

import java.util.Objects;

/**
 * Holds a result value, which may be a {@link Closed}.
 */
public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Value && Objects.equals(this.value, ((Value) o).value);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public final String toString() {
        // A wrapped Closed prints as itself, for example Closed(x), with no Value( prefix.
        return value instanceof Closed ? ((Closed) value).toString() : "Value(" + value + ")";
    }
}
