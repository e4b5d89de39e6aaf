/*
 * Binds the favorite_nextdepartures_selection_item layout: a RelativeLayout root holding a
 * required CheckBox, two TextViews and a LineIconView. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then call bind; bind also accepts a view
 * inflated elsewhere. bind stops at the first child it cannot find and throws, so a returned
 * binding has all four fields set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

/**
 * A view binding class for the favorite_nextdepartures_selection_item.xml layout file.
 */
public final class FavoriteNextdeparturesSelectionItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkFavorite;

    @NonNull
    public final TextView destName;

    @NonNull
    public final TextView labelTo;

    @NonNull
    public final LineIconView lineIconView;

    private FavoriteNextdeparturesSelectionItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox checkFavorite,
            @NonNull TextView destName,
            @NonNull TextView labelTo,
            @NonNull LineIconView lineIconView) {
        this.rootView = rootView;
        this.checkFavorite = checkFavorite;
        this.destName = destName;
        this.labelTo = labelTo;
        this.lineIconView = lineIconView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextdeparturesSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent drops the root's layout_ attributes until whatever adds the
        // view gives it LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextdeparturesSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only attaching is deferred: the parent still shapes the root's layout params, and
        // attachToParent with a null parent makes parent.addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.favorite_nextdepartures_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextdeparturesSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        // The search order is checkFavorite, destName, labelTo, line_icon_view. If destName and
        // labelTo are both missing, the message names destName, since id is left at the ID that
        // failed first.
        missingId: {
            id = R.id.checkFavorite;
            CheckBox checkFavorite = ViewBindings.findChildViewById(rootView, id);
            if (checkFavorite == null) {
                break missingId;
            }

            id = R.id.destName;
            TextView destName = ViewBindings.findChildViewById(rootView, id);
            if (destName == null) {
                break missingId;
            }

            id = R.id.labelTo;
            TextView labelTo = ViewBindings.findChildViewById(rootView, id);
            if (labelTo == null) {
                break missingId;
            }

            id = R.id.line_icon_view;
            LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
            if (lineIconView == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found; a root that is not a
            // RelativeLayout throws a ClassCastException here.
            return new FavoriteNextdeparturesSelectionItemBinding((RelativeLayout) rootView,
                    checkFavorite, destName, labelTo, lineIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
