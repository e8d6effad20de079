/*
 * Walks a MapBuilder slot by slot, yielding live entries, keys or values according to kind. The
 * cursor fields index and lastIndex and the checkModification and advance calls come from
 * BaseIterator. Each branch checks for modification, rejects an exhausted cursor, moves the cursor
 * on and calls advance before returning.
 */
package mapbuilder;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

import iteration.BaseIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class MapBuilderIterator extends BaseIterator implements Iterator, KMutableIterator {

    // 0 iterates entries, 1 keys, anything else values
    public final int kind;

    public MapBuilderIterator(MapBuilder mapBuilder, int kind) {
        super(mapBuilder);
        this.kind = kind;
        // Comes after super because Java requires the super call first.
        Intrinsics.checkNotNullParameter(mapBuilder, "map");
    }

    @Override // java.util.Iterator
    public final Object next() {
        int kind = this.kind;
        Serializable serializable = this.map;
        switch (kind) {
            case 0:
                // Checked before any read, so a changed builder fails here rather than returning a
                // stale slot.
                checkModification();
                int entryIndex = this.index;
                MapBuilder mapBuilder = (MapBuilder) serializable;
                // An index at or past size means every slot is used up.
                if (entryIndex >= mapBuilder.size) {
                    throw new NoSuchElementException();
                }
                this.index = entryIndex + 1;
                // lastIndex keeps the slot just returned while index already points past it.
                this.lastIndex = entryIndex;
                // The entry is bound to this index and reads the builder on each access, not a
                // snapshot.
                MapBuilderEntry mapBuilderEntry = new MapBuilderEntry(mapBuilder, entryIndex);
                advance();
                return mapBuilderEntry;
            case 1:
                checkModification();
                int keyIndex = this.index;
                MapBuilder mapBuilder2 = (MapBuilder) serializable;
                if (keyIndex >= mapBuilder2.size) {
                    throw new NoSuchElementException();
                }
                this.index = keyIndex + 1;
                this.lastIndex = keyIndex;
                Object key = mapBuilder2.keys[keyIndex];
                advance();
                return key;
            default:
                checkModification();
                int valueIndex = this.index;
                MapBuilder mapBuilder3 = (MapBuilder) serializable;
                if (valueIndex >= mapBuilder3.size) {
                    throw new NoSuchElementException();
                }
                this.index = valueIndex + 1;
                this.lastIndex = valueIndex;
                Object[] values = mapBuilder3.values;
                // Only the values case needs the array; iterating keys or entries never touches it
                // here.
                Intrinsics.checkNotNull(values);
                // lastIndex equals valueIndex at this point.
                Object value = values[this.lastIndex];
                advance();
                return value;
        }
    }
}
