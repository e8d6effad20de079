/*
 * Tests one object against one of two class checks, chosen by the kind given at construction; a
 * wrong argument type throws ClassCastException.
 */
package classfilter;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate {
    public final int kind;

    public ClassFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean apply(Object obj) {
        // Kind 0 expects a Guava ClassPath.ClassInfo and accepts only top-level classes; every
        // other kind expects a Class and accepts only interfaces.
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            default:
                return ((Class) obj).isInterface();
        }
    }
}
