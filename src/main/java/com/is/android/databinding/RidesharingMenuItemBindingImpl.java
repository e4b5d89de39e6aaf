/*
 * Implements the menu-row binding by copying the item's image, title and notification count onto
 * the row's views, and by routing row clicks to the listener. Setters record which variable
 * changed in a dirty-flag mask and request a rebind. executeBindings later takes and clears that
 * mask and touches only the views that depend on the changed bits. Reads and writes of the mask
 * happen under a lock on this object, while the view updates run outside it.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the shared click wrapper can call back into
 * _internalCallbackOnClick with a source id.
 */
public class RidesharingMenuItemBindingImpl extends RidesharingMenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expression to their slots in the bindings array, the
     * indicator to 4 and the separator to 5. The root and the other bound views fill slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_ridesharing_indicator, 4);
        sViewsWithIds.put(R.id.view_separator_item, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public RidesharingMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (indices 0 to 5) from the layout's tags and the
        // sViewsWithIds table. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RidesharingMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, so onFieldChange never
        // triggers a rebind. The slot order is image 1, indicator 4, notification 3, title 2,
        // separator 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags the layout used to mark bound views, so the views are left with no
        // binding markers.
        this.ivRidesharingImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRidesharingNotification.setTag(null);
        this.tvRidesharingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Forces a first executeBindings run so the click listener gets installed and the
        // item-dependent views are filled with their defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It overwrites any pending bits, and the checks
                // in executeBindings accept it too, because 0x4 & 0x5 is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from the setters and from
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter. It returns false for any id other than
     * item or listener, and then nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.is.android.data.ridesharing.RidesharingItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.is.android.views.ridesharing.RidesharingItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the item as changed. The rebind then refreshes the image, the title and the
     * notification views.
     */
    public void setItem(@Nullable com.is.android.data.ridesharing.RidesharingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the listener. No view update checks it, because the listener is read at click
     * time, so changing it needs no redraw.
     */
    public void setListener(@Nullable com.is.android.views.ridesharing.RidesharingItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, as the zero passed to super
     * shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a setter that runs during
        // the view updates sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.data.ridesharing.RidesharingItem item = mItem;
        java.lang.String itemNotificationCountItemTitleResItemImgResJavaLangStringItemNotificationCount = null;
        int itemNotificationCount = 0;
        int itemTitleRes = 0;
        int itemImgRes = 0;
        int itemNotificationCountInt0View0VISIBLEViewVISIBLE = 0;
        com.is.android.views.ridesharing.RidesharingItemListener listener = mListener;
        boolean itemNotificationCountInt0 = false;

        // 0x5 combines the item bit with the invalidate bit. The first run after construction, or
        // any later setItem, enters here.
        if ((dirtyFlags & 0x5L) != 0) {



                // When item is null, count, image and title all stay 0. The notification text
                // becomes "0" and its view is hidden.
                if (item != null) {
                    // read item.notificationCount
                    itemNotificationCount = item.getNotificationCount();
                    // read item.imgRes
                    itemImgRes = item.getImgRes();
                    // read item.titleRes
                    itemTitleRes = item.getTitleRes();
                }


                // read item.notificationCount > 0
                itemNotificationCountInt0 = (itemNotificationCount) > (0);
                // read String.valueOf(item.notificationCount)
                itemNotificationCountItemTitleResItemImgResJavaLangStringItemNotificationCount = java.lang.String.valueOf(itemNotificationCount);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemNotificationCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.notificationCount > 0 ? View.VISIBLE : View.GONE
                itemNotificationCountInt0View0VISIBLEViewVISIBLE = ((itemNotificationCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image resource id goes through the app's binding adapter and is not set directly
            // on the ImageView.
            com.is.android.views.ridesharing.RidesharingBindingAdapter.bindRidesharingImage(this.ivRidesharingImage, itemImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRidesharingNotification, itemNotificationCountItemTitleResItemImgResJavaLangStringItemNotificationCount);
            this.tvRidesharingNotification.setVisibility(itemNotificationCountInt0View0VISIBLEViewVISIBLE);
            this.tvRidesharingTitle.setText(itemTitleRes);
        }
        // Only a full invalidate sets 0x4, so the click listener is installed on the row root once
        // and is not reinstalled by later setters.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    /**
     * sourceId is not checked, since this row registers only one callback. The current item is
     * passed to the listener and may be null. A null listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.is.android.views.ridesharing.RidesharingItemListener listener = mListener;
        // listener not null
        boolean listenerOnItemClickedJavaLangObjectNull = false;
        // item
        com.is.android.data.ridesharing.RidesharingItem item = mItem;


        listenerOnItemClickedJavaLangObjectNull = (listener) != (null);
        if (listenerOnItemClickedJavaLangObjectNull) {



            listener.onItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
