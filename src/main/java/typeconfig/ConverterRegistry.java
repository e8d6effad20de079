package typeconfig;

import converters.ConverterConfig;
import converters.ConverterEntry;
import factories.DefaultFactory;
import store.ReferenceStore;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each registry owns its own store and holder; only defaultConfig is static, so it is shared by
 * every instance.
 */
public final class ConverterRegistry {

    // Shared config holding a single Object-to-Object entry.
    public static final ConverterConfig defaultConfig = new ConverterConfig(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new ConverterEntry(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new DefaultFactory(),
                            null
                    )
            ),
            null
    );

    public final ReferenceStore store = new ReferenceStore();

    /**
     * Starts out holding null. AtomicReference lets threads read and swap the value without a
     * lock.
     */
    public final AtomicReference holder = new AtomicReference<>();

    public ConverterRegistry() {

    }
}
