/*
 * Binds the schedules_timesheet_fragment layout, a LinearLayout root with twenty required
 * children, among them text views, image views, a RelativeLayout, two TableLayouts, a ScrollView,
 * a HorizontalScrollView, a MaterialButton and the app's DestinationDisplaysLayout and
 * StopPointDirectionLayout views. inflate builds the tree and passes its root to bind, which looks
 * up every child by id in a fixed order and only then creates the binding through the private
 * constructor. A single missing child makes bind throw, so the public fields are either all set or
 * no binding exists.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.DestinationDisplaysLayout;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class SchedulesTimesheetFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clock;

    @NonNull
    public final TextView dateTimeText;

    @NonNull
    public final TextView destName;

    @NonNull
    public final RelativeLayout destinationSelection;

    @NonNull
    public final TextView dir;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final TextView firstLastDepartureInfoText;

    @NonNull
    public final LinearLayout header;

    /**
     * Typed as plain View, so the element with id header_divider may be any view class.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout headerView;

    /**
     * ImageButton is a subclass of ImageView, so an ImageView with this id would fail the cast at
     * lookup.
     */
    @NonNull
    public final ImageButton imgSelection;

    @NonNull
    public final DestinationDisplaysLayout layoutDestinationDisplays;

    @NonNull
    public final StopPointDirectionLayout layoutStopPointDirection;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The lookup casts to MaterialButton, so a plain Button with this id fails with
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton refreshButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TableLayout tableNotes;

    @NonNull
    public final TableLayout tableTimesheet;

    /**
     * A HorizontalScrollView, separate from the vertical ScrollView held in scrollView.
     */
    @NonNull
    public final HorizontalScrollView timesheetScroller;

    private SchedulesTimesheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView clock,
                                              @NonNull TextView dateTimeText, @NonNull TextView destName,
                                              @NonNull RelativeLayout destinationSelection, @NonNull TextView dir,
                                              @NonNull ImageView errorImage, @NonNull TextView errorMessage,
                                              @NonNull TextView firstLastDepartureInfoText, @NonNull LinearLayout header,
                                              @NonNull View headerDivider, @NonNull LinearLayout headerView,
                                              @NonNull ImageButton imgSelection,
                                              @NonNull DestinationDisplaysLayout layoutDestinationDisplays,
                                              @NonNull StopPointDirectionLayout layoutStopPointDirection,
                                              @NonNull ProgressBar progressBar, @NonNull MaterialButton refreshButton,
                                              @NonNull ScrollView scrollView, @NonNull TableLayout tableNotes,
                                              @NonNull TableLayout tableTimesheet,
                                              @NonNull HorizontalScrollView timesheetScroller) {
        this.rootView = rootView;
        this.clock = clock;
        this.dateTimeText = dateTimeText;
        this.destName = destName;
        this.destinationSelection = destinationSelection;
        this.dir = dir;
        this.errorImage = errorImage;
        this.errorMessage = errorMessage;
        this.firstLastDepartureInfoText = firstLastDepartureInfoText;
        this.header = header;
        this.headerDivider = headerDivider;
        this.headerView = headerView;
        this.imgSelection = imgSelection;
        this.layoutDestinationDisplays = layoutDestinationDisplays;
        this.layoutStopPointDirection = layoutStopPointDirection;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.scrollView = scrollView;
        this.tableNotes = tableNotes;
        this.tableTimesheet = tableTimesheet;
        this.timesheetScroller = timesheetScroller;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind.
        return rootView;
    }

    @NonNull
    public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root comes back detached and
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the layout root itself rather
        // than the parent; bind relies on that. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.schedules_timesheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static SchedulesTimesheetFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when any check breaks out of this block id
        // still names the child that was absent; later children are not looked up.
        missingId: {
            id = R.id.clock;
            // findChildViewById is generic and its result is cast to the declared type on
            // assignment, so an element with this id of another class throws ClassCastException
            // instead of reaching the null check.
            ImageView clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.date_time_text;
            TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeText == null) {
                break missingId;
            }

            id = R.id.destName;
            TextView destName = ViewBindings.findChildViewById(rootView, id);
            if (destName == null) {
                break missingId;
            }

            id = R.id.destinationSelection;
            RelativeLayout destinationSelection = ViewBindings.findChildViewById(rootView, id);
            if (destinationSelection == null) {
                break missingId;
            }

            id = R.id.dir;
            TextView dir = ViewBindings.findChildViewById(rootView, id);
            if (dir == null) {
                break missingId;
            }

            id = R.id.error_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.firstLastDepartureInfoText;
            TextView firstLastDepartureInfoText = ViewBindings.findChildViewById(rootView, id);
            if (firstLastDepartureInfoText == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_divider;
            // Only View is required here, so this is the one lookup that cannot fail on type.
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.headerView;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.imgSelection;
            ImageButton imgSelection = ViewBindings.findChildViewById(rootView, id);
            if (imgSelection == null) {
                break missingId;
            }

            id = R.id.layout_destination_displays;
            // Custom view types are checked the same way as platform ones: present and of this
            // class, or bind fails.
            DestinationDisplaysLayout layoutDestinationDisplays = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestinationDisplays == null) {
                break missingId;
            }

            id = R.id.layout_stop_point_direction;
            StopPointDirectionLayout layoutStopPointDirection = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopPointDirection == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_button;
            MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.table_notes;
            TableLayout tableNotes = ViewBindings.findChildViewById(rootView, id);
            if (tableNotes == null) {
                break missingId;
            }

            id = R.id.table_timesheet;
            TableLayout tableTimesheet = ViewBindings.findChildViewById(rootView, id);
            if (tableTimesheet == null) {
                break missingId;
            }

            id = R.id.timesheet_scroller;
            HorizontalScrollView timesheetScroller = ViewBindings.findChildViewById(rootView, id);
            if (timesheetScroller == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed; the argument order must match the
            // constructor's parameter order, since several neighbours share a type, like the
            // TextViews destName and dir, and a swap would still compile.
            return new SchedulesTimesheetFragmentBinding((LinearLayout) rootView, clock, dateTimeText, destName,
                    destinationSelection, dir, errorImage, errorMessage, firstLastDepartureInfoText, header,
                    headerDivider, headerView, imgSelection, layoutDestinationDisplays, layoutStopPointDirection,
                    progressBar, refreshButton, scrollView, tableNotes, tableTimesheet, timesheetScroller);
        }
        // Worked case: with clock found but date_time_text absent, id is R.id.date_time_text here
        // and getResourceName yields a name ending in id/date_time_text, so the message reads
        // Missing required view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type for any absent view, whatever its position in
        // the lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
