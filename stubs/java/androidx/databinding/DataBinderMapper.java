// Stand-in for DataBinderMapper of androidx.databinding (databinding-runtime, not served).
// Only the members the app's mapper overrides: a layout tag gives a layout id, and a layout id
// with its inflated view gives the binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * Takes no DataBindingComponent, unlike androidx, where it is the first argument.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract int getLayoutId(String tag);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
