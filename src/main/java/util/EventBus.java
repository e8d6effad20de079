/*
 * Static helper that finds a view by id below a root without checking the root itself.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup used by the view bindings.
 */
public final class EventBus {

    /**
     * Searches the direct children of rootView, each with its own subtree, for the id; null when
     * rootView is no ViewGroup or no child holds the id.
     */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // findViewById also checks the child itself. Children are searched in order, so with
            // duplicate ids the first match in child order wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
