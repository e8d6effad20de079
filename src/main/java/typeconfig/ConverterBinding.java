/*
 * Pairs a key class with a Glide Encoder.
 */
package typeconfig;

import com.bumptech.glide.load.Encoder;

public final class ConverterBinding {

    public final Class keyType;

    public final Encoder serializer;

    /**
     * Both values are stored as given, with no null checks.
     */
    public ConverterBinding(Class keyType, Encoder serializer) {
        this.keyType = keyType;
        this.serializer = serializer;
    }
}
