/*
 * Gives each thread its own Random, created the first time that thread asks for one.
 */
package randomsource;

import java.util.Objects;
import java.util.Random;

public final class RandomPool extends RandomBase {

    /**
     * withInitial makes get create and cache a new Random per thread, so threads never share one.
     */
    public final ThreadLocal<Random> pool = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random getRandom() {
        Object obj = pool.get();
        Objects.requireNonNull(obj, "get(...)");
        return (Random) obj;
    }
}
