// Stand-in for the unserved androidx databinding runtime (databinding-runtime is not served here).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the generated binding classes. A change (a variable set, an observed Observable or
 * LiveData that changes, invalidateAll) marks the binding dirty and asks for a rebind, which runs
 * executeBindings on the main looper, or at once through executePendingBindings. While a lifecycle
 * owner is set and not started, the rebind waits for its start.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** Key of the view tag that holds a root view's binding (a key aapt gives no resource). */
    private static final int BINDING_TAG_KEY = 0x7fff0001;
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    /** One listener per observed field, indexed by the local field id of the generated code. */
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the bindings at once even when the root is detached; the library's rebind waits for the
     * root to be attached to a window before executing.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a LiveData is being observed: its first dispatch holds no new value. */
    private boolean mInLiveDataRegisterObserver;
    /** The binding that includes this one; it runs this one's bindings with its own. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /**
     * Returns true when the change of an observed field needs a rebind; a binding that observes
     * no field does not override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData fields are observed under this owner (and not at all without one); rebinds wait
     * until it is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            // addObserver replays the events up to the owner's state: they start nothing new.
            mOnStartListener.mReplaying = true;
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
            mOnStartListener.mReplaying = false;
        }
        for (FieldListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs the pending bindings now (those of the including binding, for an included one). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        // No rebind callbacks are asked before executeBindings here; the library lets each
        // OnRebindCallback halt the rebind first.
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding, from its including binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // OnStartListener runs the pending bindings when the owner starts.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always posts to a main-looper Handler; the library posts a Choreographer frame callback
        // instead on the API levels that have one, so its rebinds land on the next frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Observes {@code observable} as field {@code localFieldId}, in place of what it observed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateFieldRegistration(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateFieldRegistration(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateFieldRegistration(int localFieldId, Object target) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == target) {
            return false;
        }
        if (listener != null) {
            listener.unregister();
        }
        if (target == null) {
            return listener != null;
        }
        if (listener == null) {
            listener = new FieldListener(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
        }
        listener.register(target, mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Marks {@code view} as the root of this binding. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root is {@code view}, or null. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
                layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be "
                    + "an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Finds the views of the layout under {@code root}: slot 0 is the root (tag
     * "layout/name_0"), a view tagged "binding_N" takes slot N, a view whose id is in
     * {@code viewsWithIds} takes the slot given there, and the root of a layout included in the
     * view of slot N (listed in {@code includes}) is bound and its binding takes the given slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null
                    && bindIncluded(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String)
                || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String name = ((String) tag).substring(LAYOUT_TAG_PREFIX.length());
        int underscore = name.lastIndexOf('_');
        if (underscore > 0) {
            name = name.substring(0, underscore);
        }
        for (int k = 0; k < layouts.length; k++) {
            if (layouts[k].equals(name)) {
                int slot = includes.indexes[parentIndex][k];
                if (bindings[slot] == null) {
                    // Only an include with a single root view is bound; the library also binds an
                    // include whose layout has a merge root, from its run of sibling views.
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23; the library falls back to the Resources lookup
        // on older releases.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The data-binding layouts included in a layout, by the slot of the view that holds them. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;
        boolean mReplaying;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            // A replayed ON_START is skipped, so setting an owner that is already started runs
            // nothing; the library's listener runs the pending bindings on that replay too.
            if (event == Lifecycle.Event.ON_START && binding != null && !mReplaying) {
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Watches one observed field, an Observable or a LiveData, for a binding that it holds weakly
     * (so a long-lived view model does not keep old views alive).
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        Object mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        void register(Object target, LifecycleOwner owner) {
            mTarget = target;
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(this);
            } else {
                setLifecycleOwner(owner);
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget instanceof LiveData) {
                LiveData<Object> liveData = (LiveData<Object>) mTarget;
                liveData.removeObserver(this);
                if (owner != null) {
                    liveData.observe(owner, this);
                }
            }
        }

        void unregister() {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(this);
            } else if (mTarget instanceof LiveData) {
                ((LiveData<?>) mTarget).removeObserver(this);
            }
            mTarget = null;
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            changed(sender, fieldId);
        }

        @Override
        public void onChanged(Object value) {
            changed(mTarget, 0);
        }
    }
}
