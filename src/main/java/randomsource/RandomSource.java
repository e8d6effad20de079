/*
 * Base for the bounded int generators. It picks one shared implementation when the class loads,
 * based on the platform API level.
 */
package randomsource;

import android.os.Build;

import randomcompat.LegacyRandomProvider;

public abstract class RandomSource {

    public static final SerializableRandom serializableRandom = new SerializableRandom();

    /**
     * Set once in the static block below and shared by every caller.
     */
    public static final RandomBase randomImpl;

    static {
        // The pooled implementation is only used on known API levels below 34.
        Integer apiLevel = Build.VERSION.SDK_INT;
        boolean needsCompatRandom = apiLevel == null || apiLevel.intValue() >= 34;

        randomImpl = needsCompatRandom ?
                new LegacyRandomProvider() : new RandomPool();
    }

    public abstract int nextInt2(int bound);
}
