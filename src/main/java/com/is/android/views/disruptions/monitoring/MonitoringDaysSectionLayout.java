/*
 * Draws one day group as a vertical list split by dividers. The list holds a header with the
 * group's title and a hidden on/off switch, one row per schedule, and an add row while there are
 * fewer than two schedules. configureSectionLayout rebuilds everything from the given
 * MonitoringDaysSection and keeps that section's schedule list by reference, so deletions here
 * change the section's data before the section calls the server. Taps on rows and on the add row,
 * deletions and switch changes are all passed back to that section. Static helpers turn day lists
 * into seven-digit Monday-to-Sunday strings and turn such strings into titles.
 */
package com.is.android.views.disruptions.monitoring;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calberio.design.tools.DialogsKt;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.alerting.AlertingSchedule;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public class MonitoringDaysSectionLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    TextView sectionHeaderTitle;
    SwitchCompat sectionHeaderSwitch;

    View sectionHeader;
    View addTimeSlotView;

    /**
     * Set on each configure call; click and switch listeners call back into it.
     */
    private MonitoringDaysSection monitoringDaysSection;
    /**
     * The section's own list, not a copy, because getTrafficMonitorings returns the section's
     * field.
     */
    private List<AlertingSchedule> trafficMonitorings;
    private String days;

    public MonitoringDaysSectionLayout(Context context) {
        super(context);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public MonitoringDaysSectionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    /**
     * Dividers are drawn only between children, so the header and rows are separated but the outer
     * edges are not.
     */
    private void initLayout() {
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Rebuilds the whole section from scratch on every call. The section calls it again after
     * adds, after edits and after failed calls.
     */
    public void configureSectionLayout(final MonitoringDaysSection monitoringDaysSection) {
        this.monitoringDaysSection = monitoringDaysSection;
        this.days = monitoringDaysSection.getDays();
        this.trafficMonitorings = monitoringDaysSection.getTrafficMonitorings();

        removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        sectionHeader = layoutInflater.inflate(R.layout.edit_traffic_monitoring_section_header_layout, this, false);
        sectionHeaderTitle = sectionHeader.findViewById(R.id.title);
        sectionHeaderSwitch = sectionHeader.findViewById(R.id.switchCompat);
        // The switch is always hidden, but its checked state and listener are still kept up to
        // date.
        sectionHeaderSwitch.setVisibility(View.GONE);

        sectionHeaderTitle.setText(getSectionTitle(days));
        updateSectionSwitchState();
        addView(sectionHeader);

        for (AlertingSchedule trafficMonitoring : trafficMonitorings) {
            addTimeSlotView(layoutInflater, trafficMonitoring);
        }

        // removeAllViews has already dropped the old add row, so the reference is cleared to let
        // the guard below add a fresh one.
        addTimeSlotView = null;
        addCreateTimeSlotViewIfNeeded();
    }

    private void addCreateTimeSlotViewIfNeeded() {
        // A group holds at most two slots: the add row appears with zero or one slot and is left
        // out with two. The null check stops a second add row from appearing after a deletion.
        if (trafficMonitorings.size() < 2 && addTimeSlotView == null) {
            addTimeSlotView = LayoutInflater.from(getContext()).inflate(R.layout.edit_traffic_monitoring_add_time_slot_layout, this, false);
            // A null schedule tells the section to create a new slot.
            addTimeSlotView.setOnClickListener(view -> monitoringDaysSection.startPickingTimeSlot(null));
            addView(addTimeSlotView);
        }
    }

    private void addTimeSlotView(LayoutInflater layoutInflater, final AlertingSchedule trafficMonitoring) {
        View timeSlotView = layoutInflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout, this, false);
        ImageButton timeSlotDelete = timeSlotView.findViewById(R.id.delete);
        LinearLayout timeSlotLinearLayout = timeSlotView.findViewById(R.id.time_slot_linear_layout);
        TextView timeSlotTextView = timeSlotView.findViewById(R.id.text);

        // The row text fills the time-range string with the stored start and end text.
        timeSlotTextView.setText(getResources().getString(R.string.alerting_subscriptions_time_range, trafficMonitoring.getStartTime(), trafficMonitoring.getEndTime()));
        timeSlotLinearLayout.setOnClickListener(view -> monitoringDaysSection.startPickingTimeSlot(trafficMonitoring));
        addView(timeSlotView);

        timeSlotDelete.setOnClickListener(view -> {
            // Deleting the only slot asks for confirmation first; choosing cancel changes nothing.
            if (trafficMonitorings.size() == 1) {
                DialogsKt.alert(getContext(), null, dialogBuilder -> {
                    dialogBuilder.setTitleResource(R.string.delete);
                    dialogBuilder.setMessageResource(R.string.alerting_deleting_last_time_slot_warning);

                    dialogBuilder.positiveButton(android.R.string.yes, dialogInterface -> {
                        deleteTimeSlot(timeSlotView, trafficMonitoring);
                        return Unit.INSTANCE;
                    });

                    dialogBuilder.negativeButton(android.R.string.cancel, dialogInterface -> Unit.INSTANCE);

                    return Unit.INSTANCE;
                }).show();
            } else {
                deleteTimeSlot(timeSlotView, trafficMonitoring);
            }
        });
    }

    private void deleteTimeSlot(View timeSlotView, final AlertingSchedule trafficMonitoring) {
        removeView(timeSlotView);

        // Finds the position by matching start and end times. It stops at the first match, so when
        // two slots have equal times the earlier index is used. The section uses this index to
        // reinsert the slot if removal fails.
        int trafficMonitoringIndex = 0;
        for (AlertingSchedule searchedTrafficMonitoring : trafficMonitorings) {
            if (Objects.equals(searchedTrafficMonitoring.getStartTime(), trafficMonitoring.getStartTime())
                    && Objects.equals(searchedTrafficMonitoring.getEndTime(), trafficMonitoring.getEndTime())) {
                break;
            }
            ++trafficMonitoringIndex;
        }

        // Removes the slot from the shared list before the server call; the section puts it back
        // if that call fails.
        trafficMonitorings.remove(trafficMonitoring);
        // Re-evaluated so that the switch reflects the slots that remain.
        updateSectionSwitchState();

        // Dropping below two slots brings the add row back.
        addCreateTimeSlotViewIfNeeded();

        monitoringDaysSection.onTrafficMonitoringRemoved(trafficMonitoring, trafficMonitoringIndex);
    }

    private void updateSectionSwitchState() {
        // The listener is detached while the state is set, so this programmatic change does not
        // fire onCheckedChanged and send a toggle request.
        sectionHeaderSwitch.setOnCheckedChangeListener(null);

        boolean activeTimeSlotFound = false;
        for (AlertingSchedule trafficMonitoring : trafficMonitorings) {
            if (trafficMonitoring.isActive()) {
                activeTimeSlotFound = true;
                break;
            }
        }

        // Checked when at least one slot is active; an empty list leaves it unchecked.
        sectionHeaderSwitch.setChecked(activeTimeSlotFound);
        sectionHeaderSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user changes reach this point, because programmatic updates run with the listener
        // removed.
        monitoringDaysSection.onTimeSlotSwitchCheckedChanged(isChecked);
    }

    public boolean isSectionSwitchChecked() {
        return sectionHeaderSwitch.isChecked();
    }

    /**
     * Any pattern not listed here, such as "1010100", gives an empty title.
     */
    public static String getSectionTitle(final String days) {
        if (days.equals("1111111")) {
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_all_days);
        } else if (days.equals("1111100")) {
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_week_day);
        } else if (days.equals("0000011")) {
            return ISApp.getAppContext().getString(R.string.edit_traffic_monitoring_time_slot_title_week_end);
        }
        return "";
    }

    /**
     * Index 0 is Monday and index 6 is Sunday; for example, [SATURDAY, SUNDAY] gives "0000011". A
     * repeated day just sets the same digit again, and an empty list gives "0000000".
     */
    public static String toWeekString(List<AlertingSchedule.Day> activeDays) {
        String[] days = {"0", "0", "0", "0", "0", "0", "0"};
        for (AlertingSchedule.Day activeDay : activeDays) {
            switch (activeDay) {
                case MONDAY:
                    days[0] = "1";
                    break;
                case TUESDAY:
                    days[1] = "1";
                    break;
                case WEDNESDAY:
                    days[2] = "1";
                    break;
                case THURSDAY:
                    days[3] = "1";
                    break;
                case FRIDAY:
                    days[4] = "1";
                    break;
                case SATURDAY:
                    days[5] = "1";
                    break;
                case SUNDAY:
                    days[6] = "1";
                    break;
            }
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < days.length; index++) {
            stringBuilder.append(days[index]);
        }
        return stringBuilder.toString();
    }
}
