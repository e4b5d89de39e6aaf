/*
 * Binds the calendar_day_ad_roundtrip_partial layout to a LinearLayout root, a day text view and
 * one included choose-date layout, held as a nested CalendarChooseDateAdPartialBinding. The
 * inflate overloads create the tree and pass it to bind. bind checks dayText first and then the
 * included hour view. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class CalendarDayAdRoundtripPartialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final CalendarChooseDateAdPartialBinding hour;

    private CalendarDayAdRoundtripPartialBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView dayText,
        @NonNull CalendarChooseDateAdPartialBinding hour) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.hour = hour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayAdRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayAdRoundtripPartialBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the attach happens through
        // parent.addView rather than inside the inflater.
        View root = inflater.inflate(R.layout.calendar_day_ad_roundtrip_partial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayAdRoundtripPartialBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.dayText;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.hour;
            // Found as a plain View and handed to the nested bind, which must find its own
            // checkHour inside it. If it cannot, that inner call throws with checkHour's id rather
            // than hour's.
            View hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }
            CalendarChooseDateAdPartialBinding binding_hour = CalendarChooseDateAdPartialBinding.bind(hour);

            return new CalendarDayAdRoundtripPartialBinding((LinearLayout) rootView, dayText,
                    binding_hour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
