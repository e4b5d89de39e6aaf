/*
 * Binds the car_station_list_fragment layout, a ConstraintLayout root with an error text, a
 * Material button and a RecyclerView, to typed fields. inflate builds the tree and hands it to
 * bind. bind looks up the three children in order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class CarStationListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final MaterialButton primaryActionButton;

    @NonNull
    public final RecyclerView recyclerView;

    private CarStationListFragmentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView errorMessage,
        @NonNull MaterialButton primaryActionButton,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.primaryActionButton = primaryActionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarStationListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarStationListFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent only informs the layout params here. Attaching happens below, so attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.car_station_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarStationListFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Suppose errorMessage is present but both primaryActionButton and recyclerView are
        // missing. The block is then left at the button check, and the message names
        // primaryActionButton.
        missingId: {
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.primaryActionButton;
            MaterialButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException here instead of the missing-view error.
            return new CarStationListFragmentBinding((ConstraintLayout) rootView, errorMessage,
                    primaryActionButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
