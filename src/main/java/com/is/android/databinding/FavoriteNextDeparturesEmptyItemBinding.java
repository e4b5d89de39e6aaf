/*
 * Binds the favorite_next_departures_empty_item layout: a LinearLayout root with one required
 * TextView, time_text. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere. bind looks the child up before any binding exists, so a built binding always holds a
 * non-null timeText.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A view binding class for the favorite_next_departures_empty_item.xml layout file.
 */
public final class FavoriteNextDeparturesEmptyItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView timeText;

    private FavoriteNextDeparturesEmptyItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNextDeparturesEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams, so whoever adds
        // the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNextDeparturesEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorite_next_departures_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNextDeparturesEmptyItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so a failed lookup jumps out of this block and the exception
        // names exactly that ID, in the full package:type/entry form from getResourceName.
        missingId: {
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new FavoriteNextDeparturesEmptyItemBinding((LinearLayout) rootView, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
