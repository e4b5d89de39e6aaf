/*
 * Binds the calendar_view layout: a RelativeLayout root holding navigation arrow buttons,
 * selection and ride containers, titles and seven included day layouts. Each day is wrapped in its
 * own CalendarDayAdPartialBinding, which in turn wraps two choose-date bindings, so one bind call
 * walks three levels of layout. inflate builds the tree and defers to bind. bind checks all views
 * in a fixed order and either returns a fully populated binding or throws a NullPointerException
 * naming the first absent id. The resulting object only holds final references to views and nested
 * bindings.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CalendarViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout arrowDown;

    @NonNull
    public final LinearLayout borderSelection;

    @NonNull
    public final ImageButton calendarArrowleft;

    @NonNull
    public final ImageButton calendarArrowright;

    @NonNull
    public final LinearLayout calendarDays;

    /**
     * day1 through day7 are separate fields rather than an array, so code that walks the days must
     * name each one. Each holds the binding of an included day layout, whose root is reachable
     * through getRoot().
     */
    @NonNull
    public final CalendarDayAdPartialBinding day1;

    @NonNull
    public final CalendarDayAdPartialBinding day2;

    @NonNull
    public final CalendarDayAdPartialBinding day3;

    @NonNull
    public final CalendarDayAdPartialBinding day4;

    @NonNull
    public final CalendarDayAdPartialBinding day5;

    @NonNull
    public final CalendarDayAdPartialBinding day6;

    @NonNull
    public final CalendarDayAdPartialBinding day7;

    @NonNull
    public final RelativeLayout first;

    @NonNull
    public final RelativeLayout outwardRides;

    @NonNull
    public final TextView outwardTitle;

    @NonNull
    public final RelativeLayout returnRides;

    @NonNull
    public final TextView returnTitle;

    @NonNull
    public final RelativeLayout second;

    @NonNull
    public final LinearLayout selection;

    @NonNull
    public final LinearLayout tableRow1;

    /**
     * Private so that instances come only from bind, which has already found every argument; the
     * fields are therefore non-null once construction succeeds.
     */
    private CalendarViewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout arrowDown,
        @NonNull LinearLayout borderSelection,
        @NonNull ImageButton calendarArrowleft,
        @NonNull ImageButton calendarArrowright,
        @NonNull LinearLayout calendarDays,
        @NonNull CalendarDayAdPartialBinding day1,
        @NonNull CalendarDayAdPartialBinding day2,
        @NonNull CalendarDayAdPartialBinding day3,
        @NonNull CalendarDayAdPartialBinding day4,
        @NonNull CalendarDayAdPartialBinding day5,
        @NonNull CalendarDayAdPartialBinding day6,
        @NonNull CalendarDayAdPartialBinding day7,
        @NonNull RelativeLayout first,
        @NonNull RelativeLayout outwardRides,
        @NonNull TextView outwardTitle,
        @NonNull RelativeLayout returnRides,
        @NonNull TextView returnTitle,
        @NonNull RelativeLayout second,
        @NonNull LinearLayout selection,
        @NonNull LinearLayout tableRow1) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.borderSelection = borderSelection;
        this.calendarArrowleft = calendarArrowleft;
        this.calendarArrowright = calendarArrowright;
        this.calendarDays = calendarDays;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.first = first;
        this.outwardRides = outwardRides;
        this.outwardTitle = outwardTitle;
        this.returnRides = returnRides;
        this.returnTitle = returnTitle;
        this.second = second;
        this.selection = selection;
        this.tableRow1 = tableRow1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent, if given, only supplies layout params here. The attach step below is
        // separate, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Leaving this block by break skips the return and falls through to the error path, with
        // id still holding the view that was not found.
        missingId: {
            id = R.id.arrowDown;
            LinearLayout arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.borderSelection;
            LinearLayout borderSelection = ViewBindings.findChildViewById(rootView, id);
            if (borderSelection == null) {
                break missingId;
            }

            // The ids use underscores (calendar_arrowleft, calendar_arrowright, calendar_days)
            // while the fields use camel case, so layout ids and field names must be kept apart
            // when renaming.
            id = R.id.calendar_arrowleft;
            ImageButton calendarArrowleft = ViewBindings.findChildViewById(rootView, id);
            if (calendarArrowleft == null) {
                break missingId;
            }

            id = R.id.calendar_arrowright;
            ImageButton calendarArrowright = ViewBindings.findChildViewById(rootView, id);
            if (calendarArrowright == null) {
                break missingId;
            }

            id = R.id.calendar_days;
            LinearLayout calendarDays = ViewBindings.findChildViewById(rootView, id);
            if (calendarDays == null) {
                break missingId;
            }

            id = R.id.day1;
            // Each included day is fetched as a plain View and passed to the nested bind. That
            // bind performs nine lookups of its own, two of which lead to deeper binds, and casts
            // the day root to LinearLayout.
            View day1 = ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }
            // A missing view inside day1 makes this call throw with that inner id, so the
            // remaining days and the views below are never checked.
            CalendarDayAdPartialBinding binding_day1 = CalendarDayAdPartialBinding.bind(day1);

            id = R.id.day2;
            View day2 = ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) {
                break missingId;
            }
            CalendarDayAdPartialBinding binding_day2 = CalendarDayAdPartialBinding.bind(day2);

            id = R.id.day3;
            View day3 = ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) {
                break missingId;
            }
            // For example, if day3 lacked its dayText, the exception would come from this nested
            // pass on day3 and name dayText, even though day3 itself was found.
            CalendarDayAdPartialBinding binding_day3 = CalendarDayAdPartialBinding.bind(day3);

            id = R.id.day4;
            View day4 = ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) {
                break missingId;
            }
            CalendarDayAdPartialBinding binding_day4 = CalendarDayAdPartialBinding.bind(day4);

            id = R.id.day5;
            View day5 = ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) {
                break missingId;
            }
            CalendarDayAdPartialBinding binding_day5 = CalendarDayAdPartialBinding.bind(day5);

            id = R.id.day6;
            View day6 = ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) {
                break missingId;
            }
            CalendarDayAdPartialBinding binding_day6 = CalendarDayAdPartialBinding.bind(day6);

            id = R.id.day7;
            View day7 = ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }
            CalendarDayAdPartialBinding binding_day7 = CalendarDayAdPartialBinding.bind(day7);

            // Lookup order only decides which id the error names. With both first and second
            // absent, id holds first's id when the block is left.
            id = R.id.first;
            RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.outwardRides;
            RelativeLayout outwardRides = ViewBindings.findChildViewById(rootView, id);
            if (outwardRides == null) {
                break missingId;
            }

            id = R.id.outwardTitle;
            TextView outwardTitle = ViewBindings.findChildViewById(rootView, id);
            if (outwardTitle == null) {
                break missingId;
            }

            id = R.id.returnRides;
            RelativeLayout returnRides = ViewBindings.findChildViewById(rootView, id);
            if (returnRides == null) {
                break missingId;
            }

            id = R.id.returnTitle;
            TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
            if (returnTitle == null) {
                break missingId;
            }

            id = R.id.second;
            RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.selection;
            LinearLayout selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            // tableRow1 is the last check, so its absence is reported only when every earlier
            // view, including all seven days and their nested views, was found.
            id = R.id.tableRow1;
            LinearLayout tableRow1 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow1 == null) {
                break missingId;
            }

            // This is the only path that returns, and each binding argument is already fully
            // built. The root cast assumes the layout's root is a RelativeLayout and throws
            // ClassCastException otherwise.
            return new CalendarViewBinding((RelativeLayout) rootView, arrowDown, borderSelection,
                    calendarArrowleft, calendarArrowright, calendarDays, binding_day1, binding_day2,
                    binding_day3, binding_day4, binding_day5, binding_day6, binding_day7, first,
                    outwardRides, outwardTitle, returnRides, returnTitle, second, selection,
                    tableRow1);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
