/*
 * A live Map.Entry view onto one slot of a MapBuilder, holding only the builder and an index.
 * Reads and writes go straight to the builder's parallel keys and values arrays, so changes
 * through setValue show up in the builder and later changes in the builder show up here. equals
 * and hashCode follow the Map.Entry contract, so these entries compare equal to any other
 * Map.Entry with equal key and value.
 */
package mapbuilder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class MapBuilderEntry implements Map.Entry, KMutableMap.Entry {
    public final MapBuilder map;
    public final int index;

    public MapBuilderEntry(MapBuilder mapBuilder, int index) {
        Intrinsics.checkNotNullParameter(mapBuilder, "map");
        this.map = mapBuilder;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.map.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        Object[] values = this.map.values;
        // Throws if the builder has no values array yet; only setValue creates one.
        Intrinsics.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Nulls hash as 0, so key "a" with value null hashes to "a".hashCode() ^ 0, consistent
        // with equals against any Map.Entry.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        MapBuilder mapBuilder = this.map;
        // Runs before the values array is touched, so a refused write leaves the builder
        // unchanged.
        mapBuilder.checkIsMutable();
        Object[] values = mapBuilder.values;
        // The values array is created lazily, sized to keys.length so every key slot has a value
        // slot; with 8 key slots it becomes new Object[8], all null except the one set here.
        if (values == null) {
            int length = mapBuilder.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.".toString());
            }
            values = new Object[length];
            mapBuilder.values = values;
        }
        int i = this.index;
        Object oldValue = values[i];
        values[i] = obj;
        return oldValue;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
