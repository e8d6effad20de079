package typeconfig;

import adapters.TypeAdapter;

/**
 * Immutable pairing of key and value types with their adapter; no argument is null-checked.
 */
public final class FactoryBinding {

    public final Class keyType;

    public final Class valueType;

    public final TypeAdapter converter;

    public FactoryBinding(Class keyType, Class valueType, TypeAdapter converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
