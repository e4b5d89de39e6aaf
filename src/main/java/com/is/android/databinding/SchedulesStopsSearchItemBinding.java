/*
 * Binds the schedules_stops_search_item layout: a LinearLayout root holding an errorText TextView
 * and an img_star ImageView, the same children and lookup order as the error item binding but read
 * from a separate layout. inflate creates the tree and calls bind, which finds both children and
 * wraps them with the root.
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

public final class SchedulesStopsSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView imgStar;

    private SchedulesStopsSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
                                            @NonNull ImageView imgStar) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.imgStar = imgStar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater never attaches, so its result is the layout root that bind requires;
        // addView then attaches it on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.schedules_stops_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so break leaves the missing one for the message;
        // errorText is checked first, so if both are absent only errorText is named.
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.img_star;
            ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
            if (imgStar == null) {
                break missingId;
            }

            return new SchedulesStopsSearchItemBinding((LinearLayout) rootView, errorText, imgStar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
