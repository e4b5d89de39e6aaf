/*
 * Binds the calendar_day_ad_partial layout: a LinearLayout root holding text views, containers and
 * two included copies of the choose-date layout. Each included copy is wrapped in its own
 * CalendarChooseDateAdPartialBinding. inflate builds the tree and defers to bind, which looks up
 * every required view in a fixed order and builds the binding only when all are present. The
 * nested bindings are created during that pass, so a failure inside one of them surfaces as its
 * own missing-id error before the remaining views of this layout are checked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CalendarDayAdPartialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout calendarRow;

    @NonNull
    public final TextView dayText;

    /**
     * hourEnd and hourStart hold bindings, not views; the included views themselves are reached
     * through their getRoot().
     */
    @NonNull
    public final CalendarChooseDateAdPartialBinding hourEnd;

    @NonNull
    public final CalendarChooseDateAdPartialBinding hourStart;

    @NonNull
    public final LinearLayout hoursContainer;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView noDepartures;

    @NonNull
    public final RelativeLayout outwardHour;

    @NonNull
    public final LinearLayout returnHour;

    private CalendarDayAdPartialBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout calendarRow,
        @NonNull TextView dayText,
        @NonNull CalendarChooseDateAdPartialBinding hourEnd,
        @NonNull CalendarChooseDateAdPartialBinding hourStart,
        @NonNull LinearLayout hoursContainer,
        @NonNull TextView monthText,
        @NonNull TextView noDepartures,
        @NonNull RelativeLayout outwardHour,
        @NonNull LinearLayout returnHour) {
        this.rootView = rootView;
        this.calendarRow = calendarRow;
        this.dayText = dayText;
        this.hourEnd = hourEnd;
        this.hourStart = hourStart;
        this.hoursContainer = hoursContainer;
        this.monthText = monthText;
        this.noDepartures = noDepartures;
        this.outwardHour = outwardHour;
        this.returnHour = returnHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayAdPartialBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is given only so the inflater can derive layout params. Attaching is done
        // separately below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.calendar_day_ad_partial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayAdPartialBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Checks run top to bottom and stop at the first absent view. For example, if both dayText
        // and monthText were missing, id would still hold dayText's id when the block is left, so
        // the message names dayText.
        missingId: {
            id = R.id.calendarRow;
            LinearLayout calendarRow = ViewBindings.findChildViewById(rootView, id);
            if (calendarRow == null) {
                break missingId;
            }

            id = R.id.dayText;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.hourEnd;
            // The included view is fetched as a plain View because the nested bind does its own
            // lookups. That bind also casts the view to LinearLayout, throwing ClassCastException
            // if it is some other type.
            View hourEnd = ViewBindings.findChildViewById(rootView, id);
            if (hourEnd == null) {
                break missingId;
            }
            CalendarChooseDateAdPartialBinding binding_hourEnd = CalendarChooseDateAdPartialBinding.bind(hourEnd);

            id = R.id.hourStart;
            View hourStart = ViewBindings.findChildViewById(rootView, id);
            if (hourStart == null) {
                break missingId;
            }
            CalendarChooseDateAdPartialBinding binding_hourStart = CalendarChooseDateAdPartialBinding.bind(hourStart);

            id = R.id.hoursContainer;
            LinearLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
            if (hoursContainer == null) {
                break missingId;
            }

            id = R.id.monthText;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            // The lookup uses the layout id no_departures, which differs from the field name
            // noDepartures, so searching the layout for noDepartures will not find it.
            id = R.id.no_departures;
            TextView noDepartures = ViewBindings.findChildViewById(rootView, id);
            if (noDepartures == null) {
                break missingId;
            }

            id = R.id.outwardHour;
            RelativeLayout outwardHour = ViewBindings.findChildViewById(rootView, id);
            if (outwardHour == null) {
                break missingId;
            }

            id = R.id.returnHour;
            LinearLayout returnHour = ViewBindings.findChildViewById(rootView, id);
            if (returnHour == null) {
                break missingId;
            }

            // Reached only once every lookup succeeded; the root cast assumes the layout's root is
            // a LinearLayout.
            return new CalendarDayAdPartialBinding((LinearLayout) rootView, calendarRow, dayText,
                    binding_hourEnd, binding_hourStart, hoursContainer, monthText, noDepartures,
                    outwardHour, returnHour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
