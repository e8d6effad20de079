/*
 * Pairs a key class and a value class with a Glide ResourceTranscoder, all stored unchanged.
 */
package typeconfig;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class FactoryBinding {

    public final Class keyType;

    public final Class valueType;

    public final ResourceTranscoder converter;

    public FactoryBinding(Class keyType, Class valueType, ResourceTranscoder converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
