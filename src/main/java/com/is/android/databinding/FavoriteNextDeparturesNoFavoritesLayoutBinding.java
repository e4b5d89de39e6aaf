/*
 * Binds the favorite_next_departures_no_favorites_layout layout, whose root is a ConstraintLayout
 * containing a required ImageView (img_star) and a TextView (noFavoritesTitle). Each inflate path
 * inflates without attaching, optionally adds the root to the parent by hand, then hands it to
 * bind. bind resolves the children in a fixed order and builds the binding only when all are
 * found. The root is exposed twice: through getRoot and as noUserjourneys.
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
 * A view binding class for the favorite_next_departures_no_favorites_layout.xml layout file.
 */
public final class FavoriteNextDeparturesNoFavoritesLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final TextView noFavoritesTitle;

    @NonNull
    public final ConstraintLayout noUserjourneys;

    private FavoriteNextDeparturesNoFavoritesLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgStar,
            @NonNull TextView noFavoritesTitle,
            @NonNull ConstraintLayout noUserjourneys) {
        this.rootView = rootView;
        this.imgStar = imgStar;
        this.noFavoritesTitle = noFavoritesTitle;
        this.noUserjourneys = noUserjourneys;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it; attaching
        // is left to the next step, and attachToParent with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextDeparturesNoFavoritesLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run img_star then noFavoritesTitle; if both are missing, the exception names
        // img_star because the first break leaves id at that value.
        missingId: {
            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.noFavoritesTitle;
            TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
            if (noFavoritesTitle == null) {
                break missingId;
            }

            // noUserjourneys is the root itself, so it needs no lookup or null check; a root that
            // is not a ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout noUserjourneys = (ConstraintLayout) rootView;

            return new FavoriteNextDeparturesNoFavoritesLayoutBinding((ConstraintLayout) rootView,
                    imgStar, noFavoritesTitle, noUserjourneys);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
