/*
 * Holds a shared placeholder Glide LoadPath plus an empty map and an empty atomic reference per
 * instance.
 */
package typeconfig;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {

    // Shared config holding a single Object-to-Object entry.
    public static final LoadPath defaultConfig = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new UnitTranscoder(),
                            null
                    )
            ),
            null
    );

    /**
     * Starts empty on each instance.
     */
    public final ArrayMap store = new ArrayMap();

    /**
     * Starts holding null; AtomicReference allows atomic compare-and-set updates across threads.
     */
    public final AtomicReference holder = new AtomicReference<>();

    public ConverterRegistry() {

    }
}
