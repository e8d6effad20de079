/*
 * Serializable generator that hands every call to the shared implementation chosen by
 * RandomSource.
 */
package randomsource;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {

    @Override
    public final int nextInt2(int bound) {
        return RandomSource.randomImpl.nextInt2(bound);
    }
}
