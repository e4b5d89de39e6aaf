/*
 * Binds the favorite_next_departures_no_favorites_stif_layout layout: a ConstraintLayout root with
 * a required ImageView (image) and a TextView (text_description). Inflation never attaches during
 * inflate; the root is added to the parent afterwards if asked and then passed to bind, which
 * fails fast on the first absent child. noUserjourneys is the root object rather than a looked-up
 * child.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A view binding class for the favorite_next_departures_no_favorites_stif_layout.xml layout file.
 */
public final class FavoriteNextDeparturesNoFavoritesStifLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout noUserjourneys;

    @NonNull
    public final TextView textDescription;

    private FavoriteNextDeparturesNoFavoritesStifLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull ConstraintLayout noUserjourneys,
            @NonNull TextView textDescription) {
        this.rootView = rootView;
        this.image = image;
        this.noUserjourneys = noUserjourneys;
        this.textDescription = textDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams from the root's layout_ attributes; the caller sets them
        // when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_stif_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The order is image, then the root cast, then text_description. A missing image is
        // reported before the cast can fail, while a missing text_description is reported only
        // after the root has been cast to ConstraintLayout.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Taking the root as noUserjourneys skips a lookup, so getRoot() and noUserjourneys
            // return the same object.
            ConstraintLayout noUserjourneys = (ConstraintLayout) rootView;

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            return new FavoriteNextDeparturesNoFavoritesStifLayoutBinding((ConstraintLayout) rootView,
                    image, noUserjourneys, textDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
