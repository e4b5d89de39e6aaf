/*
 * Exposes the views of the point-of-sale bottom-sheet item layout as final fields and keeps the
 * PointOfSale last bound to it. The static inflate and bind factories all resolve to
 * R.layout.around_me_bottom_sheet_item_point_of_sale through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking ones or to the library directly. Writing data into the views is left to the
 * subclass through setData.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale;

public abstract class AroundMeBottomSheetItemPointOfSaleBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView distance;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier dividerBarrier;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Holds whatever setData last received, including null; getData exposes it and the subclass
     * reads it when binding.
     */
    @Bindable
    protected PointOfSale mData;

    /**
     * Receives the views the subclass pulled out of its bindings array; localFieldCount goes to
     * ViewDataBinding for tracking observable fields.
     */
    protected AroundMeBottomSheetItemPointOfSaleBinding(Object component, View view, int localFieldCount,
            MaterialCardView cardView, TextView description, TextView distance, View divider,
            Barrier dividerBarrier, AppCompatImageView icon, TextView title) {
        super(component, view, localFieldCount);
        this.cardView = cardView;
        this.description = description;
        this.distance = distance;
        this.divider = divider;
        this.dividerBarrier = dividerBarrier;
        this.icon = icon;
        this.title = title;
    }

    /**
     * The subclass stores the value, flags it as changed and requests a rebind; null results in
     * empty texts and a hidden description.
     */
    public abstract void setData(@Nullable PointOfSale data);

    @Nullable
    public PointOfSale getData() {
        return mData;
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the inflated layout is
     * added to root.
     */
    @NonNull
    public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemPointOfSaleBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_sale, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters are applied.
     */
    @NonNull
    public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemPointOfSaleBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_sale, null, false, component);
    }

    /**
     * Creates a binding for a view that was already inflated from this layout, using the default
     * component.
     */
    public static AroundMeBottomSheetItemPointOfSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AroundMeBottomSheetItemPointOfSaleBinding bind(@NonNull View view, @Nullable Object component) {
        return (AroundMeBottomSheetItemPointOfSaleBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_point_of_sale);
    }
}
