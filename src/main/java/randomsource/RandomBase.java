/*
 * Bounded int generator that draws from a Random object supplied by subclasses.
 */
package randomsource;

import java.util.Random;

public abstract class RandomBase extends RandomSource {

    @Override
    public final int nextInt2(int bound) {
        // Random.nextInt throws IllegalArgumentException when the bound is not positive.
        return getRandom().nextInt(bound);
    }

    public abstract Random getRandom();
}
