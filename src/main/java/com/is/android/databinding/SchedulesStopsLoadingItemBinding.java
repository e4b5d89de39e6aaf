/*
 * Binds the schedules_stops_loading_item layout, whose root is a FrameLayout around one
 * ProgressBar with id progressBar. inflate builds the tree and hands the root to bind, which finds
 * the progress bar and wraps it with the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesStopsLoadingItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private SchedulesStopsLoadingItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /**
     * Returns FrameLayout, unlike the LinearLayout roots of the other stop bindings, matching the
     * root type this layout uses.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attaching manually after inflating unattached keeps the root as what bind receives;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.schedules_stops_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsLoadingItemBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup means a failure always names progressBar.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new SchedulesStopsLoadingItemBinding((FrameLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
