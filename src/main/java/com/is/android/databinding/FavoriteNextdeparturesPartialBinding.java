/*
 * Binds the favorite_nextdepartures_partial layout, a LinearLayout root with eleven required
 * children: mostly RelativeLayout containers, plus two ImageViews, a LinearLayout, a TextView and
 * a LineIconView. The two inflate overloads inflate without attaching, add the root to the parent
 * only on request and pass it to bind. bind may also be called directly on a view inflated
 * elsewhere. It resolves the children one by one and creates the binding only if all eleven are
 * found, so no field of a returned binding is null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

/**
 * A view binding class for the favorite_nextdepartures_partial.xml layout file.
 */
public final class FavoriteNextdeparturesPartialBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView busNow;

    @NonNull
    public final RelativeLayout containerDeparture1;

    @NonNull
    public final RelativeLayout containerDeparture2;

    @NonNull
    public final RelativeLayout containerDepartureNow;

    @NonNull
    public final LinearLayout containerInfo;

    @NonNull
    public final RelativeLayout containerModes;

    @NonNull
    public final LineIconView lineIconView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView nextButtonImage;

    @NonNull
    public final RelativeLayout noNextDepartures;

    /**
     * A RelativeLayout, not a ProgressBar as in the item binding. bind casts the lookup result to
     * this type, so a layout whose spinner ID sits on another widget type fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout spinner;

    private FavoriteNextdeparturesPartialBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView busNow,
            @NonNull RelativeLayout containerDeparture1,
            @NonNull RelativeLayout containerDeparture2,
            @NonNull RelativeLayout containerDepartureNow,
            @NonNull LinearLayout containerInfo,
            @NonNull RelativeLayout containerModes,
            @NonNull LineIconView lineIconView,
            @NonNull TextView name,
            @NonNull ImageView nextButtonImage,
            @NonNull RelativeLayout noNextDepartures,
            @NonNull RelativeLayout spinner) {
        this.rootView = rootView;
        this.busNow = busNow;
        this.containerDeparture1 = containerDeparture1;
        this.containerDeparture2 = containerDeparture2;
        this.containerDepartureNow = containerDepartureNow;
        this.containerInfo = containerInfo;
        this.containerModes = containerModes;
        this.lineIconView = lineIconView;
        this.name = name;
        this.nextButtonImage = nextButtonImage;
        this.noNextDepartures = noNextDepartures;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams from its layout_ attributes until a
        // container assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so attaching is done below; parent.addView needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.favorite_nextdepartures_partial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextdeparturesPartialBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so the throw after the block names the first
        // missing child in this order: bus_now, container_departure1, container_departure2,
        // container_departure_now, container_info, container_modes, line_icon_view, name,
        // nextButtonImage, no_next_departures, spinner. For example, if name and spinner are both
        // absent, the message names name, because the search stops there.
        missingId: {
            id = R.id.bus_now;
            ImageView busNow = ViewBindings.findChildViewById(rootView, id);
            if (busNow == null) {
                break missingId;
            }

            id = R.id.container_departure1;
            RelativeLayout containerDeparture1 = ViewBindings.findChildViewById(rootView, id);
            if (containerDeparture1 == null) {
                break missingId;
            }

            id = R.id.container_departure2;
            RelativeLayout containerDeparture2 = ViewBindings.findChildViewById(rootView, id);
            if (containerDeparture2 == null) {
                break missingId;
            }

            id = R.id.container_departure_now;
            RelativeLayout containerDepartureNow = ViewBindings.findChildViewById(rootView, id);
            if (containerDepartureNow == null) {
                break missingId;
            }

            id = R.id.container_info;
            LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerInfo == null) {
                break missingId;
            }

            id = R.id.container_modes;
            RelativeLayout containerModes = ViewBindings.findChildViewById(rootView, id);
            if (containerModes == null) {
                break missingId;
            }

            id = R.id.line_icon_view;
            // findChildViewById returns whatever type the assignment asks for, so a view with this
            // ID that is not a LineIconView throws a ClassCastException here rather than yielding
            // null.
            LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
            if (lineIconView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nextButtonImage;
            ImageView nextButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (nextButtonImage == null) {
                break missingId;
            }

            id = R.id.no_next_departures;
            RelativeLayout noNextDepartures = ViewBindings.findChildViewById(rootView, id);
            if (noNextDepartures == null) {
                break missingId;
            }

            id = R.id.spinner;
            RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast last, after all lookups, so a non-LinearLayout root surfaces as a
            // ClassCastException only when every child exists.
            return new FavoriteNextdeparturesPartialBinding((LinearLayout) rootView, busNow,
                    containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo,
                    containerModes, lineIconView, name, nextButtonImage, noNextDepartures, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
