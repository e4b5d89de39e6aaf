/*
 * Binds the schedules_stops_item layout: a LinearLayout root with city and name TextViews and two
 * LinearLayouts, container_id and container_modes. inflate creates the tree and calls bind, which
 * looks up the four children in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first one missing. Callers then reach each view through a public
 * final field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesStopsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView city;

    @NonNull
    public final LinearLayout containerId;

    @NonNull
    public final LinearLayout containerModes;

    @NonNull
    public final TextView name;

    private SchedulesStopsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
                                      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
                                      @NonNull TextView name) {
        this.rootView = rootView;
        this.city = city;
        this.containerId = containerId;
        this.containerModes = containerModes;
        this.name = name;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passes false to the inflater so the returned view is the layout root that bind expects;
        // attaching is done next, and needs a non-null parent.
        View root = inflater.inflate(R.layout.schedules_stops_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run city, container_id, container_modes, name; id is updated before each, so a
        // break reports the first absent one. For example, if both container_modes and name are
        // missing, the message names only container_modes.
        missingId: {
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

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new SchedulesStopsItemBinding((LinearLayout) rootView, city, containerId, containerModes, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
