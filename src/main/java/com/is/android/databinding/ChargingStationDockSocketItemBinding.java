/*
 * Declares the data-binding class for the charging_station_dock_socket_item layout. It holds the
 * layout's four views and a nullable DockItem.Socket variable, which is read through getData and
 * written through the abstract setData. Each static inflate overload passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads pass the layout id to ViewDataBinding.bind.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies setData and the step that copies the socket's values into the views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem;
import com.is.android.R;

public abstract class ChargingStationDockSocketItemBinding extends ViewDataBinding {

    public final TextView description;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView title;

    @Nullable
    @Bindable
    protected DockItem.Socket mData;

    /**
     * The views arrive already found in the inflated layout. _localFieldCount is handed straight
     * to ViewDataBinding and counts the observable fields the subclass watches.
     */
    protected ChargingStationDockSocketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView icon, ConstraintLayout root, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.root = root;
        this.title = title;
    }

    @androidx.annotation.Nullable
    public DockItem.Socket getData() {
        return mData;
    }

    /**
     * Implementations store the value in mData and schedule a rebind. They do not write the views
     * themselves.
     */
    public abstract void setData(@androidx.annotation.Nullable DockItem.Socket data);

    @androidx.annotation.NonNull
    public static ChargingStationDockSocketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ChargingStationDockSocketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal is generic, and the cast gives the result its declared type.
        return ((ChargingStationDockSocketItemBinding)ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, root, attachToRoot, component));
        }

    @androidx.annotation.NonNull
    public static ChargingStationDockSocketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

        @androidx.annotation.NonNull
        @Deprecated
    public static ChargingStationDockSocketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((ChargingStationDockSocketItemBinding)ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, null, false, component));
        }

    /**
     * Wraps a view that is already inflated from this layout, such as a recycled list item,
     * without inflating again.
     */
    public static ChargingStationDockSocketItemBinding bind(@androidx.annotation.NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }

        @Deprecated
    public static ChargingStationDockSocketItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id lets ViewDataBinding check that the view came from this layout before it
        // casts the result.
        return (ChargingStationDockSocketItemBinding)bind(component, view, R.layout.charging_station_dock_socket_item);
        }
}
