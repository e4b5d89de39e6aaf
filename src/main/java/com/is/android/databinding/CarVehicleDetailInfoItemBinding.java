/*
 * Binds the car_vehicle_detail_info_item layout to typed fields: a ConstraintLayout root with a
 * title, a description, a divider and two layout helpers, a guideline and a barrier. inflate
 * builds the tree and calls bind, which looks up each child in order and reuses the root itself
 * for the root field. bind returns a binding only if every lookup succeeded and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CarVehicleDetailInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final TextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier infoBarrier;

    /**
     * Holds the same object that getRoot() returns, since bind assigns it from the cast rootView
     * rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    private CarVehicleDetailInfoItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Guideline centerGuideline,
        @NonNull TextView description,
        @NonNull View divider,
        @NonNull Barrier infoBarrier,
        @NonNull ConstraintLayout root,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.description = description;
        this.divider = divider;
        this.infoBarrier = infoBarrier;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarVehicleDetailInfoItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // throws at addView below.
        View root = inflater.inflate(R.layout.car_vehicle_detail_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarVehicleDetailInfoItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.centerGuideline;
            // Guideline and Barrier are ConstraintLayout helpers found by id like any view; a
            // missing one fails the bind just as a missing text view does.
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.infoBarrier;
            Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (infoBarrier == null) {
                break missingId;
            }

            // The root is taken by casting rather than by findChildViewById, which searches only
            // the children of rootView and would not match rootView itself. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title;
            // title is checked last, after the root cast, so a wrong root type is reported before
            // a missing title.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CarVehicleDetailInfoItemBinding((ConstraintLayout) rootView, centerGuideline,
                    description, divider, infoBarrier, root, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
