/*
 * Binds the favorite_no_favorite_layout layout, a RelativeLayout root with a required
 * MaterialButton, an ImageView, and two TextViews for the title and description. Inflation goes
 * through inflate, which never attaches while inflating, adds the root to the parent only when
 * asked and then calls bind. bind can also wrap an existing view. Each required child is looked up
 * in turn, and the binding is built only when none is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

/**
 * A view binding class for the favorite_no_favorite_layout.xml layout file.
 */
public final class FavoriteNoFavoriteLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a MaterialButton, so a plain Button under this ID fails in bind with a
     * ClassCastException rather than a missing-view error.
     */
    @NonNull
    public final MaterialButton buttonEmptyView;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final TextView noFavoritesDescription;

    @NonNull
    public final TextView noFavoritesTitle;

    private FavoriteNoFavoriteLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialButton buttonEmptyView,
            @NonNull ImageView imgStar,
            @NonNull TextView noFavoritesDescription,
            @NonNull TextView noFavoritesTitle) {
        this.rootView = rootView;
        this.buttonEmptyView = buttonEmptyView;
        this.imgStar = imgStar;
        this.noFavoritesDescription = noFavoritesDescription;
        this.noFavoritesTitle = noFavoritesTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNoFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from its layout_ attributes at inflation
        // time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNoFavoriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; adding happens next and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.favorite_no_favorite_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNoFavoriteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id trails the lookups, so the exception names the first ID not found, in the order
        // buttonEmptyView, img_star, noFavoritesDescription, noFavoritesTitle.
        missingId: {
            id = R.id.buttonEmptyView;
            MaterialButton buttonEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (buttonEmptyView == null) {
                break missingId;
            }

            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.noFavoritesDescription;
            TextView noFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
            if (noFavoritesDescription == null) {
                break missingId;
            }

            id = R.id.noFavoritesTitle;
            TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
            if (noFavoritesTitle == null) {
                break missingId;
            }

            return new FavoriteNoFavoriteLayoutBinding((RelativeLayout) rootView, buttonEmptyView,
                    imgStar, noFavoritesDescription, noFavoritesTitle);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
