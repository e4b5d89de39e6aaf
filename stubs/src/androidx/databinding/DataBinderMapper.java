// Stand-in for the unserved androidx databinding runtime (databinding-runtime is not served here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Each module's generated DataBinderMapperImpl extends this: it makes the binding class of a
 * layout of its module and names the mappers of the modules it depends on.
 */
public abstract class DataBinderMapper {
    /** The binding of {@code view} inflated from {@code layoutId}, or null if not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout whose root is a {@code <merge>} of several views. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Null unless overridden. In the library this overload is abstract, as is
        // convertBrIdToString.
        return null;
    }

    /** The layout id for a root tag such as {@code "layout/core_fragment_0"}, or 0. */
    public abstract int getLayoutId(String tag);

    public String convertBrIdToString(int localId) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
