/*
 * Exposes the views of the ride-sharing ad bottom-sheet item layout, including the from, to, arrow
 * and barrier views, and keeps the RideSharingAd bound to it. The static inflate and bind
 * factories reach ViewDataBinding with R.layout.around_me_bottom_sheet_item_ride_sharing_ad. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). setData is left to
 * the subclass, which decides which views receive data.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd;

public abstract class AroundMeBottomSheetItemRideSharingAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView distance;

    @NonNull
    public final Barrier distanceBarrier;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier dividerBarrier;

    @NonNull
    public final TextView from;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView to;

    /**
     * Last value given to setData, possibly null; returned by getData and read by the subclass
     * during binding.
     */
    @Bindable
    protected RideSharingAd mData;

    /**
     * Stores the eleven view references in the order the subclass passes them; localFieldCount is
     * forwarded to ViewDataBinding for tracking observable fields.
     */
    protected AroundMeBottomSheetItemRideSharingAdBinding(Object component, View view, int localFieldCount,
            ImageView arrow, MaterialCardView cardView, TextView description, TextView distance,
            Barrier distanceBarrier, View divider, Barrier dividerBarrier, TextView from, AppCompatImageView icon,
            TextView title, TextView to) {
        super(component, view, localFieldCount);
        this.arrow = arrow;
        this.cardView = cardView;
        this.description = description;
        this.distance = distance;
        this.distanceBarrier = distanceBarrier;
        this.divider = divider;
        this.dividerBarrier = dividerBarrier;
        this.from = from;
        this.icon = icon;
        this.title = title;
        this.to = to;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null yields empty city
     * texts on the next pass.
     */
    public abstract void setData(@Nullable RideSharingAd data);

    @Nullable
    public RideSharingAd getData() {
        return mData;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated layout is added to root.
     */
    @NonNull
    public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemRideSharingAdBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_ad, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so container layout parameters are not applied.
     */
    @NonNull
    public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AroundMeBottomSheetItemRideSharingAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AroundMeBottomSheetItemRideSharingAdBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_ride_sharing_ad, null, false, component);
    }

    /**
     * Builds a binding over a view previously inflated from this layout, using the default
     * component.
     */
    public static AroundMeBottomSheetItemRideSharingAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AroundMeBottomSheetItemRideSharingAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (AroundMeBottomSheetItemRideSharingAdBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_ride_sharing_ad);
    }
}
