/*
 * Drives one day group of a line's alert time slots. It owns the schedule list that its
 * MonitoringDaysSectionLayout draws and edits, and turns picks, removals and switch changes from
 * that layout into AlertingCompat calls. A time pick with no existing schedule creates a new
 * schedule for the section's days. A pick on an existing schedule rewrites its times in place and
 * sends this group's and the other group's schedules together as an update. Every server call
 * shows a shared progress dialog and hides it again, and failures restore or redraw the layout.
 * Successful removals pass their status on to the Listener.
 */
package com.is.android.views.disruptions.monitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingSchedule;
import com.is.android.tools.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonitoringDaysSection implements TrafficMonitoringTimePickerHelper.TimePickListener {
    /**
     * Holds a single listener; addListener replaces any earlier one.
     */
    private Listener listener;

    private Context context;
    private TrafficMonitoringTimePickerHelper trafficMonitoringTimePickerHelper;
    private MonitoringDaysSectionLayout monitoringDaysSectionLayout;

    /**
     * The same list object the layout holds and changes, so removals made in the layout change
     * this list directly.
     */
    private List<AlertingSchedule> trafficMonitorings;
    /**
     * The other day group's schedules, read only to build the full list sent with updates.
     */
    private List<AlertingSchedule> otherMonitorings;
    private String days;
    private Line line;
    private ProgressDialog transparentProgressDialog;

    public MonitoringDaysSection() {
    }

    public MonitoringDaysSection(Context context,
                                 String days,
                                 Line line,
                                 List<AlertingSchedule> trafficMonitorings,
                                 List<AlertingSchedule> otherMonitorings) {
        this.context = context;
        this.days = days;
        this.line = line;
        this.trafficMonitorings = trafficMonitorings;
        this.otherMonitorings = otherMonitorings;

        this.trafficMonitoringTimePickerHelper = new TrafficMonitoringTimePickerHelper();
    }

    /**
     * Returns this so that the fragment can chain the call onto the constructor.
     */
    public MonitoringDaysSection addListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must run before any callback that redraws, because monitoringDaysSectionLayout stays null
     * until this runs.
     */
    public void initSection(ViewGroup rootLayout) {
        monitoringDaysSectionLayout = new MonitoringDaysSectionLayout(context);
        monitoringDaysSectionLayout.configureSectionLayout(this);
        rootLayout.addView(monitoringDaysSectionLayout);
    }

    @Override
    public void startPickingTimeSlot(final AlertingSchedule trafficMonitoring) {
        // context must be a FragmentActivity; the fragment passes getActivity().
        trafficMonitoringTimePickerHelper.pickTimeSlotStart(((FragmentActivity) context).getSupportFragmentManager(), trafficMonitoring, this);
    }

    @Override
    public void onTimeSlotValuePicked(final AlertingSchedule oldTrafficMonitoring, final Calendar newTimeSlotStart, final Calendar newTimeSlotEnd) {
        // A null old schedule means the add row was tapped. Otherwise the tapped row's own
        // schedule is edited in place.
        final boolean isCreatingTimeSlot = (oldTrafficMonitoring == null);
        final AlertingSchedule trafficMonitoring = (isCreatingTimeSlot ? getNewTrafficMonitoring(days) : oldTrafficMonitoring);

        // Times are stored as 24-hour "HH:mm" text; for example, a pick of 7:05 pm becomes
        // "19:05".
        trafficMonitoring.setStartTime(getDailyTime(newTimeSlotStart));
        trafficMonitoring.setEndTime(getDailyTime(newTimeSlotEnd));
        // The dialog stays up until the success path or the error lambda hides it.
        toggleTransparentProgress(true);

        if (isCreatingTimeSlot) {
            AlertingCompat.addSubscriptionForLine(line, trafficMonitoring, false,
                    () -> {
                        onTrafficMonitoringAddUpdateApiSuccess(true, trafficMonitoring);
                        return null;
                    }, (apiError) -> {
                        toggleTransparentProgress(false);
                        return null;
                    });
        } else {
            // The edited schedule already carries its new times and is sent inside the combined
            // list of both groups.
            List<AlertingSchedule> trafficMonitoringList = new ArrayList<>();
            trafficMonitoringList.addAll(trafficMonitorings);
            trafficMonitoringList.addAll(otherMonitorings);

            AlertingCompat.updateSubscriptionForLine(line, trafficMonitoringList,
                    () -> {
                        onTrafficMonitoringAddUpdateApiSuccess(false, trafficMonitoring);
                        return null;
                    }, (apiError) -> {
                        toggleTransparentProgress(false);
                        return null;
                    });
        }
    }

    private void onTrafficMonitoringAddUpdateApiSuccess(final boolean createdOrUpdated, final AlertingSchedule newTrafficMonitoring) {
        // This check runs before the new schedule is added, so a newly created slot, which always
        // starts active, is never counted.
        boolean inactiveFound = false;
        for (AlertingSchedule schedule : trafficMonitorings) {
            if (!schedule.isActive()) {
                inactiveFound = true;
                break;
            }
        }

        // true means a slot was created; an edited slot is already in the list.
        if (createdOrUpdated) {
            trafficMonitorings.add(newTrafficMonitoring);
        }

        monitoringDaysSectionLayout.configureSectionLayout(this);

        // If any earlier slot was switched off, every slot is switched back on, and that call
        // hides the dialog when it finishes; otherwise the dialog is hidden here.
        if (inactiveFound) {
            onTimeSlotSwitchCheckedChanged(true);
        } else {
            toggleTransparentProgress(false);
        }
    }

    /**
     * Called after the layout has already taken the schedule out of the shared list and removed
     * its row. The index lets a failed call put the schedule back in the same position.
     */
    public void onTrafficMonitoringRemoved(final AlertingSchedule trafficMonitoring, final int trafficMonitoringIndex) {
        toggleTransparentProgress(true);

        AlertingCompat.removeSubscriptionForLineId(line.getId(), trafficMonitoring,
                (status) -> {
                    toggleTransparentProgress(false);

                    if (listener != null) {
                        listener.onSubscriptionRemoved(line.getId(), status);
                    }
                    return null;
                }, (apiError) -> {
                    // Puts the schedule back and rebuilds the rows, undoing the removal the layout
                    // made ahead of the call.
                    trafficMonitorings.add(trafficMonitoringIndex, trafficMonitoring);
                    monitoringDaysSectionLayout.configureSectionLayout(this);

                    toggleTransparentProgress(false);
                    return null;
                });
    }

    public void onTimeSlotSwitchCheckedChanged(boolean isChecked) {
        // With no slots there is nothing to toggle, so no call is made and no dialog is shown.
        if ((trafficMonitorings != null) && (!trafficMonitorings.isEmpty())) {
            toggleTransparentProgress(true);

            AlertingCompat.toggleLineSubscriptionsStatus(line.getId(), isChecked, trafficMonitorings, () -> {
                toggleTransparentProgress(false);
                return null;
            }, (apiError) -> {
                toggleTransparentProgress(false);
                // Rebuilding resets the switch from each schedule's isActive flag.
                monitoringDaysSectionLayout.configureSectionLayout(this);
                return null;
            });
        }
    }

    public String getDays() {
        return days;
    }

    public List<AlertingSchedule> getTrafficMonitorings() {
        return trafficMonitorings;
    }

    /**
     * Each '1' at position i adds Day.values()[i], so the string and the enum must share the same
     * Monday-first order. For example, "0000011" yields the constants at ordinals 5 and 6. Start
     * and end times begin as null, and the schedule begins active.
     */
    private static AlertingSchedule getNewTrafficMonitoring(final String days) {
        final List<AlertingSchedule.Day> providedDays = new ArrayList<>();
        for (int index = 0; index < days.length(); index++) {
            if (days.charAt(index) == '1') {
                providedDays.add(AlertingSchedule.Day.values()[index]);
            }
        }
        return new AlertingSchedule(providedDays, null, null, true);
    }

    private static String getDailyTime(Calendar timeSlotCalendar) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeSlotCalendar.getTime());
    }

    //region Helpers
    protected void toggleTransparentProgress(boolean show) {
        // The dialog is created once and reused; hiding it before it exists does nothing.
        if (show) {
            if (this.transparentProgressDialog == null) {
                this.transparentProgressDialog = Tools.createTransparentProgressDialog(context);
            }
            this.transparentProgressDialog.show();
        } else {
            if (this.transparentProgressDialog != null) {
                this.transparentProgressDialog.dismiss();
            }
        }
    }
    //endregion

    //region Listener
    public interface Listener {
        /**
         * Receives the line id and the status returned by a successful removal.
         */
        void onSubscriptionRemoved(String lineId, AlertingCompat.LineSubscriptionsStatus status);
    }
    //endregion

}
