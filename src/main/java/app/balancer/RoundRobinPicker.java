/*
 * Spreads picks over a non-empty list of subchannel pickers by stepping a shared counter and
 * handing each pick to the picker at the counter's value modulo the list size. Equality ignores
 * picker order but requires the very same counter object.
 */
package app.balancer;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.grpc.LoadBalancer;

/**
 * Hands each pick to the next of its pickers in turn.
 */
public final class RoundRobinPicker extends LoadBalancer.SubchannelPicker {
    public final List<LoadBalancer.SubchannelPicker> pick;
    public final AtomicInteger index;
    /**
     * Sum of the picker hash codes, computed once in the constructor; because addition ignores
     * order, it fits the order-free equality check.
     */
    public final int hash;

    public RoundRobinPicker(ArrayList<LoadBalancer.SubchannelPicker> pickers, AtomicInteger index) {
        Preconditions.checkArgument(!pickers.isEmpty(), "empty list");
        this.pick = pickers;
        this.index = Preconditions.checkNotNull(index, "index");

        int hash = 0;
        for (LoadBalancer.SubchannelPicker picker : pickers) {
            hash += picker.hashCode();
        }
        this.hash = hash;
    }

    @Override
    public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs context) {
        // Masking keeps the index non-negative after the counter overflows.
        int i = index.getAndIncrement() & 0x7fffffff;
        List pickers = pick;
        // For example, a counter value of 7 with three pickers selects the picker at position 1.
        return ((LoadBalancer.SubchannelPicker) pickers.get(i % pickers.size())).pickSubchannel(context);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RoundRobinPicker)) {
            return false;
        }
        RoundRobinPicker other = (RoundRobinPicker) o;
        if (other == this) {
            return true;
        }
        // The hash and size checks are cheap and run before a set is built. The counter is
        // compared by reference, so pickers that share one counter can compare equal.
        return this.hash == other.hash
                && index == other.index
                && pick.size() == other.pick.size()
                && new HashSet<LoadBalancer.SubchannelPicker>(pick).containsAll(other.pick);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(RoundRobinPicker.class).add("subchannelPickers", pick).toString();
    }
}
