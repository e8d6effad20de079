/*
 * RandomBase whose getRandom returns the calling thread's ThreadLocalRandom, so each thread gets
 * its own generator.
 */
package randomcompat;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomsource.RandomBase;

public final class LegacyRandomProvider extends RandomBase {

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
