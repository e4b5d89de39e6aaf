/*
 * Binds the schedules_stops_fragment layout, whose LinearLayout root holds a single
 * FastScrollRecyclerView with id recycleStops. inflate creates the tree and delegates to bind,
 * which checks that the recycler exists and wraps it with the root; getRoot returns that root
 * typed as LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesStopsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor and fixed for the life of the binding.
     */
    @NonNull
    public final FastScrollRecyclerView recycleStops;

    private SchedulesStopsFragmentBinding(@NonNull LinearLayout rootView,
                                          @NonNull FastScrollRecyclerView recycleStops) {
        this.rootView = rootView;
        this.recycleStops = recycleStops;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attachment to the parent is deferred so that bind always gets the layout root; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.schedules_stops_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesStopsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the break path always reports recycleStops as the missing id.
        missingId: {
            id = R.id.recycleStops;
            FastScrollRecyclerView recycleStops = ViewBindings.findChildViewById(rootView, id);
            if (recycleStops == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new SchedulesStopsFragmentBinding((LinearLayout) rootView, recycleStops);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
