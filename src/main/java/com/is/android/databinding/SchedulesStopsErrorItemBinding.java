/*
 * Binds the schedules_stops_error_item layout to a typed holder: either inflate call creates the
 * views and passes the root to bind, which requires an errorText TextView and an img_star
 * ImageView under that root and stores both with the root. Instances only come from bind, since
 * the constructor is private.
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

public final class SchedulesStopsErrorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView imgStar;

    private SchedulesStopsErrorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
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
    public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment, so the root is returned detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // the optional addView afterwards attaches it.
        View root = inflater.inflate(R.layout.schedules_stops_error_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsErrorItemBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, break skips the return and leaves id pointing at it; for example,
        // with errorText found and img_star absent, the exception names img_star.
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

            return new SchedulesStopsErrorItemBinding((LinearLayout) rootView, errorText, imgStar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
