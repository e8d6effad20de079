// Plain stand-in for the internal MapBuilder of kotlin-stdlib (kotlin.collections.builders), whose
// arrays are private there: only the members that the kept library leftovers in mapbuilder/ name.
// No job of the app runs them.
package mapbuilder;

import java.io.Serializable;

public final class MapBuilder implements Serializable {
    public int size;
    public Object[] keys = new Object[0];
    public Object[] values;

    public void checkIsMutable() {
    }
}
