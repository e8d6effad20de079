package randomsource;

import java.util.Random;

import checks.NullChecks;
import pool.ObjectPool;

public final class RandomPool extends RandomBase {

    public final ObjectPool pool = new ObjectPool(4);

    @Override
    public final Random getRandom() {
        // A Random is taken from the pool on every call.
        Object obj = pool.get();
        // A null from the pool fails here rather than later at nextInt.
        NullChecks.checkValueNotNull(obj, "get(...)");
        return (Random) obj;
    }
}
