/*
 * Binds the calendar_choose_date_ad_partial layout, whose root is a LinearLayout, to typed fields
 * for the root and its single checkbox. The inflate overloads build the view tree and hand it to
 * bind. bind looks up the checkbox by id and either returns a binding or throws an exception
 * naming the missing id. Other bindings in this package call bind on included views, which nests
 * this binding inside theirs.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CalendarChooseDateAdPartialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkHour;

    private CalendarChooseDateAdPartialBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatCheckBox checkHour) {
        this.rootView = rootView;
        this.checkHour = checkHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarChooseDateAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarChooseDateAdPartialBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater always gets false but still receives parent, so it can take layout params
        // from parent without attaching. Attaching happens below only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.calendar_choose_date_ad_partial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarChooseDateAdPartialBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.checkHour;
            AppCompatCheckBox checkHour = ViewBindings.findChildViewById(rootView, id);
            if (checkHour == null) {
                break missingId;
            }

            return new CalendarChooseDateAdPartialBinding((LinearLayout) rootView, checkHour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
