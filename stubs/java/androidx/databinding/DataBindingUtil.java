// Stand-in for DataBindingUtil of androidx.databinding (databinding-runtime, not served).
// Only bind(View): the root's layout tag names the layout, and the app's mapper (which the data
// binding compiler would register) builds the binding for it.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.prilavel.castlevideos.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        // Always builds a new binding; androidx first returns the view's existing one.
        return (T) sMapper.getDataBinder(root, sMapper.getLayoutId((String) root.getTag()));
    }
}
