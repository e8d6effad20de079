package typeconfig;

import adapters.Serializer;

/**
 * Immutable pairing of a key type with its serializer; no argument is null-checked.
 */
public final class ConverterBinding {

    public final Class keyType;

    public final Serializer serializer;

    public ConverterBinding(Class keyType, Serializer serializer) {
        this.keyType = keyType;
        this.serializer = serializer;
    }
}
