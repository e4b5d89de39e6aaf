// Stand-in for the unserved androidx databinding runtime (databinding-runtime is not served here).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a data-binding layout and makes its binding class through the app's merged mapper
 * ({@link DataBinderMapperImpl}).
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /**
     * Inflates {@code layoutId} and binds it. When it is attached to {@code parent}, the binding
     * takes the views that the layout added to it.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(bindingComponent, view, layoutId);
        }
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(startChildren + i);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) sMapper.getDataBinder(bindingComponent, views, layoutId);
        return binding;
    }

    /**
     * The binding of {@code root}, inflated from {@code layoutId}: the one already made for it, or
     * a new one from the mapper (null when no module maps the layout).
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        // Unlike the library's bind for a known layout, which always asks the mapper, this returns
        // a binding already attached to root.
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    /** The component given to bindings made without one; this app sets none. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null here. The library returns whatever setDefaultComponent last stored, which is
        // null until set.
        return null;
    }
}
