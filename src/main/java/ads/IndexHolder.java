package ads;

import v4.ClickListenerBase;

/**
 * Carries one int, fixed at construction.
 */
public final class IndexHolder implements ClickListenerBase {
    public final int index;

    public IndexHolder(int i) {
        index = i;
    }
}
