/*
 * Binds the favorite_view_activity layout, a RelativeLayout root with a required FrameLayout
 * (favorite) and an AppCompat Toolbar. The inflate overloads inflate unattached, add the root to
 * the parent on request and delegate to bind. bind only builds the binding once both children are
 * found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A view binding class for the favorite_view_activity.xml layout file.
 */
public final class FavoriteViewActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout favorite;

    /**
     * An androidx.appcompat Toolbar, so the layout's toolbar ID must sit on that class or a
     * subclass; a platform android.widget.Toolbar fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    private FavoriteViewActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout favorite,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.favorite = favorite;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorite_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteViewActivityBinding bind(@NonNull View rootView) {
        int id;
        // favorite is checked before toolbar; if both are absent, only favorite is named, since
        // the block exits at the first miss with id unchanged.
        missingId: {
            id = R.id.favorite;
            FrameLayout favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FavoriteViewActivityBinding((RelativeLayout) rootView, favorite, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
