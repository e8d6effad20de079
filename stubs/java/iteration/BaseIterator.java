// Plain stand-in for the internal iterator base of kotlin-stdlib's MapBuilder: only the members
// that the kept library leftover mapbuilder/MapBuilderIterator names. No job of the app runs it.
package iteration;

import mapbuilder.MapBuilder;

public abstract class BaseIterator {
    public final MapBuilder map;
    public int index;
    public int lastIndex = -1;

    public BaseIterator(MapBuilder map) {
        this.map = map;
    }

    public final boolean hasNext() {
        return index < map.size;
    }

    public final void checkModification() {
    }

    public final void advance() {
    }
}
