// Stand-in for ViewDataBinding of androidx.databinding (databinding-runtime, not served).
// A small working replacement with only the members the app's binding classes call. The app's
// bindings hold no binding expressions, so a rebind has nothing to evaluate.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /**
     * Ignores root, unlike androidx, which keeps it for getRoot().
     */
    protected ViewDataBinding(View root) {
    }

    /**
     * Does nothing; androidx schedules the pending bindings.
     */
    protected void requestRebind() {
    }

    /**
     * Walks the layout from view: the root goes to slot 0, and each view whose id viewsWithIds
     * maps to a slot fills that slot if it is still empty.
     */
    protected static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = isRoot ? 0 : viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
