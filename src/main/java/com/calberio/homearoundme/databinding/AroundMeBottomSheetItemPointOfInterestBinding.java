/*
 * Holds typed references to the views of the point-of-interest bottom-sheet item layout and the
 * PointOfInterest bound to it, and offers static factories that inflate or bind that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.around_me_bottom_sheet_item_point_of_interest, and both bind overloads go through
 * ViewDataBinding.bind with the same layout id. The concrete subclass maps the views and writes
 * data into them. Callers obtain an instance from a factory and then call setData.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest;

public abstract class AroundMeBottomSheetItemPointOfInterestBinding extends ViewDataBinding {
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
     * Last value passed to setData, possibly null; getData returns it and the subclass reads it
     * during each binding pass.
     */
    @Bindable
    protected PointOfInterest mData;

    /**
     * Stores the view references the subclass resolved from the inflated layout; localFieldCount
     * is passed unchanged to ViewDataBinding, which uses it to track observable fields.
     */
    protected AroundMeBottomSheetItemPointOfInterestBinding(Object component, View view, int localFieldCount,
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
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind;
     * passing null blanks the bound texts on the next pass.
     */
    public abstract void setData(@Nullable PointOfInterest data);

    @Nullable
    public PointOfInterest getData() {
        return mData;
    }

    /**
     * Fills in the default binding component and delegates to the four-argument overload; with
     * attachToRoot true the inflated layout is added to root.
     */
    @NonNull
    public static AroundMeBottomSheetItemPointOfInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemPointOfInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemPointOfInterestBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_interest, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout parameters from a container are not applied.
     */
    @NonNull
    public static AroundMeBottomSheetItemPointOfInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemPointOfInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemPointOfInterestBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_interest, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static AroundMeBottomSheetItemPointOfInterestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AroundMeBottomSheetItemPointOfInterestBinding bind(@NonNull View view, @Nullable Object component) {
        return (AroundMeBottomSheetItemPointOfInterestBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_point_of_interest);
    }
}
