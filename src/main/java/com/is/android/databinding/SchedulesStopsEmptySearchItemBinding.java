/*
 * Binds the views of the schedules_stops_empty_search_item layout to typed fields: inflate builds
 * the view tree and hands its root to bind, which finds the star image and error text by id and
 * wraps them with the root. bind also works alone on a tree inflated elsewhere, and instances come
 * only from bind since the constructor is private.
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

public final class SchedulesStopsEmptySearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final TextView textError;

    private SchedulesStopsEmptySearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStar,
                                                 @NonNull TextView textError) {
        this.rootView = rootView;
        this.imgStar = imgStar;
        this.textError = textError;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent only supplies layout params here; attaching by hand afterwards keeps the
        // inflated root, not the parent, as what bind receives. attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.schedules_stops_empty_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsEmptySearchItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves the missing view's id for the
        // message below; lookups stop at the first missing view.
        missingId: {
            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new SchedulesStopsEmptySearchItemBinding((LinearLayout) rootView, imgStar, textError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
