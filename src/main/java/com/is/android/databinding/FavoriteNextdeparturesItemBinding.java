/*
 * Binds the favorite_nextdepartures_item layout, a CardView root with five required children: a
 * LinearLayout container, a plain View divider, a ProgressBar spinner, a RelativeLayout titleArea
 * and a TextView titleFavorite. Callers get a binding from inflate, which inflates unattached,
 * optionally adds the root to the parent and delegates to bind. They can also call bind on an
 * existing view. bind returns a binding only after every child lookup succeeds, so each public
 * field is non-null once constructed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A view binding class for the favorite_nextdepartures_item.xml layout file.
 */
public final class FavoriteNextdeparturesItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout containerNextDepartures;

    /**
     * Typed as View, so any widget carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Typed as ProgressBar here, while the same spinner ID is a RelativeLayout in the partial
     * layout's binding; each binding casts the lookup result to its own type.
     */
    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final RelativeLayout titleArea;

    @NonNull
    public final TextView titleFavorite;

    private FavoriteNextdeparturesItemBinding(
            @NonNull CardView rootView,
            @NonNull LinearLayout containerNextDepartures,
            @NonNull View divider,
            @NonNull ProgressBar spinner,
            @NonNull RelativeLayout titleArea,
            @NonNull TextView titleFavorite) {
        this.rootView = rootView;
        this.containerNextDepartures = containerNextDepartures;
        this.divider = divider;
        this.spinner = spinner;
        this.titleArea = titleArea;
        this.titleFavorite = titleFavorite;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only uses parent for layout params. Attaching
        // happens below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.favorite_nextdepartures_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextdeparturesItemBinding bind(@NonNull View rootView) {
        int id;
        // Children are checked in the order fixed below. The first absent one stops the search,
        // and id still holds its value, so only that one is named in the NullPointerException
        // message.
        missingId: {
            id = R.id.container_next_departures;
            LinearLayout containerNextDepartures = ViewBindings.findChildViewById(rootView, id);
            if (containerNextDepartures == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.titleArea;
            RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
            if (titleArea == null) {
                break missingId;
            }

            id = R.id.titleFavorite;
            TextView titleFavorite = ViewBindings.findChildViewById(rootView, id);
            if (titleFavorite == null) {
                break missingId;
            }

            return new FavoriteNextdeparturesItemBinding((CardView) rootView, containerNextDepartures,
                    divider, spinner, titleArea, titleFavorite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
