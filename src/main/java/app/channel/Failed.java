package app.channel;

/**
 * Marks a failed result.
 */
public class Failed {
    /**
     * Failed overrides neither equals nor hashCode, so two instances are never equal.
     */
    @Override
    public String toString() {
        return "Failed";
    }
}
