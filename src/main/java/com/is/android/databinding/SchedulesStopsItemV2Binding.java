/*
 * Binds the schedules_stops_item_v2 layout, which has the same city, name, container_id and
 * container_modes ids as the plain stop item plus the accessibility_info and stop_menu ImageViews.
 * inflate creates the tree and hands the root to bind, which resolves all six children and wraps
 * them with the root, or throws naming the first id it cannot find. Callers reach the views
 * through the public final fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesStopsItemV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView accessibilityInfo;

    @NonNull
    public final TextView city;

    @NonNull
    public final LinearLayout containerId;

    @NonNull
    public final LinearLayout containerModes;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView stopMenu;

    /**
     * Private, so bind is the only way an instance is made, and only after every child was found
     * non-null.
     */
    private SchedulesStopsItemV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView accessibilityInfo,
                                        @NonNull TextView city, @NonNull LinearLayout containerId,
                                        @NonNull LinearLayout containerModes, @NonNull TextView name,
                                        @NonNull ImageView stopMenu) {
        this.rootView = rootView;
        this.accessibilityInfo = accessibilityInfo;
        this.city = city;
        this.containerId = containerId;
        this.containerModes = containerModes;
        this.name = name;
        this.stopMenu = stopMenu;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating unattached returns the root itself, which bind needs; attaching follows only
        // when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.schedules_stops_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsItemV2Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so break hands the failing id to the
        // message below. Lookups run accessibility_info, city, container_id, container_modes,
        // name, stop_menu; with name and stop_menu both missing, only name is reported.
        missingId: {
            id = R.id.accessibility_info;
            ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityInfo == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.container_id;
            LinearLayout containerId = ViewBindings.findChildViewById(rootView, id);
            if (containerId == null) {
                break missingId;
            }

            id = R.id.container_modes;
            LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
            if (containerModes == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.stop_menu;
            ImageView stopMenu = ViewBindings.findChildViewById(rootView, id);
            if (stopMenu == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException at this cast.
            return new SchedulesStopsItemV2Binding((LinearLayout) rootView, accessibilityInfo, city, containerId,
                    containerModes, name, stopMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
