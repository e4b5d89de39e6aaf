/*
 * Declares the data-binding contract for the disruption item of the home bottom sheet: its root
 * ConstraintLayout, a LineDisruptionLayout, and the bindable DisruptionHomeItem held in mData.
 * Subclasses supply setData and the binding logic. Every static inflate and bind method resolves
 * to layout home_bottom_sheet_item_disruptions and casts the result to this type. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;
import com.is.android.views.home.bottomsheet.adapter.DisruptionHomeItem;

public abstract class HomeBottomSheetItemDisruptionsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final LineDisruptionLayout lineDisruptionView;
    /**
     * Written by the subclass's setData and read by getData and the binding pass; it is null until
     * setData is called.
     */
    @Bindable
    protected DisruptionHomeItem mData;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
     */
    protected HomeBottomSheetItemDisruptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemContainer
        , LineDisruptionLayout lineDisruptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.lineDisruptionView = lineDisruptionView;
    }
    public abstract void setData(@Nullable DisruptionHomeItem data);
    @Nullable
    public DisruptionHomeItem getData() {
        return mData;
    }
    @NonNull
    public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding registered for it. When
        // attachToRoot is true, the view is also added to root.
        return ((HomeBottomSheetItemDisruptionsBinding)ViewDataBinding.<HomeBottomSheetItemDisruptionsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_disruptions, root, attachToRoot, component));
    }
    @NonNull
    public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return ((HomeBottomSheetItemDisruptionsBinding)ViewDataBinding.<HomeBottomSheetItemDisruptionsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_disruptions, null, false, component));
    }
    public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view is the root of this
        // layout.
        return (HomeBottomSheetItemDisruptionsBinding)bind(component, view, R.layout.home_bottom_sheet_item_disruptions);
    }
}
