/*
 * Walks the user through two chained time-picker dialogs to choose a daily time slot. The start
 * dialog's callback opens the end dialog. Only the end dialog's callback reports both calendars to
 * the caller's TimePickListener, so nothing is reported if the second dialog is dismissed. Each
 * dialog is pre-filled by getCalendarInit, either from the existing schedule's "HH:mm" start or
 * end string or from fixed defaults of 06:30 and 19:30 when there is no schedule. The schedule
 * passed in, possibly null, is handed back untouched together with the result.
 */
package com.is.android.views.disruptions.monitoring;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.domain.alerting.AlertingSchedule;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no fields, so one instance can run any number of picks.
 */
public class TrafficMonitoringTimePickerHelper {

    /**
     * Both calendars passed to onTimeSlotValuePicked carry the current date from
     * Calendar.getInstance with the hour and minute replaced and the seconds set to 0.
     */
    public interface TimePickListener {
        void startPickingTimeSlot(@Nullable final AlertingSchedule monitoringDetails);
        void onTimeSlotValuePicked(@Nullable AlertingSchedule monitoringDetails, Calendar startDate, Calendar endDate);
    }

    /**
     * Entry point of the two-step pick; the calendar built here is captured by the dialog
     * callback, mutated there and then handed on as the slot start.
     */
    public void pickTimeSlotStart(final FragmentManager fragmentManager, final @Nullable AlertingSchedule oldTrafficMonitoring, final TimePickListener timePickListener) {
        final Calendar cal = getCalendarInit(oldTrafficMonitoring, true);

        // The dialog opens on cal's hour and minute with seconds at 0, and the final true selects
        // 24-hour mode.
        final TimePickerDialog timepickerDialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
                                                                                   @Override
                                                                                   public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                                                       cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                                                       cal.set(Calendar.MINUTE, minute);
                                                                                       // Seconds are forced to 0 whatever the picker
                                                                                       // reports; milliseconds keep the value they had when
                                                                                       // the calendar was created.
                                                                                       cal.set(Calendar.SECOND, 0);

                                                                                       // The chosen start is forwarded instead of reported,
                                                                                       // so the listener hears nothing until an end time is
                                                                                       // also chosen.
                                                                                       pickTimeSlotEnd(fragmentManager, oldTrafficMonitoring, cal, timePickListener);
                                                                                   }
                                                                               },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                0,
                true);

        timepickerDialog.setTitle("Départ de la plage horaire :");
        // Hours step by 1 and minutes by 5, so the 30-minute defaults fall on the grid.
        timepickerDialog.setTimeInterval(1, 5);
        // Both dialogs are shown under the same fragment tag, one after the other.
        timepickerDialog.show(fragmentManager, "timePickerDialog");
    }

    private void pickTimeSlotEnd(FragmentManager fragmentManager, final @Nullable AlertingSchedule oldTrafficMonitoring, final Calendar newTimeSlotStart, final TimePickListener timePickListener) {
        // Pre-filled from the schedule's end time, or 19:30 when there is no schedule.
        final Calendar cal = getCalendarInit(oldTrafficMonitoring, false);
        final TimePickerDialog timepickerDialog = TimePickerDialog.newInstance(new OnTimeSetListener() {
                                                                                   @Override
                                                                                   public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                                                                                       cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                                                       cal.set(Calendar.MINUTE, minute);
                                                                                       cal.set(Calendar.SECOND, 0);

                                                                                       // Reports the untouched schedule together with the
                                                                                       // start and end calendars.
                                                                                       timePickListener.onTimeSlotValuePicked(oldTrafficMonitoring, newTimeSlotStart, cal);
                                                                                   }
                                                                               },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                0,
                true);

        timepickerDialog.setTitle("Fin de la plage horaire :");
        // The end picker rejects times before the chosen start; after a 22:00 start, 05:00 cannot
        // be picked, so a slot cannot run past midnight.
        timepickerDialog.setMinTime(newTimeSlotStart.get(Calendar.HOUR_OF_DAY), newTimeSlotStart.get(Calendar.MINUTE), 0);
        timepickerDialog.setTimeInterval(1, 5);
        timepickerDialog.show(fragmentManager, "timePickerDialog");
    }

    /**
     * Starts from the current date and time and overwrites only the hour and minute. For example,
     * with no schedule the start gets 06:30 and the end gets 19:30; with a schedule whose start is
     * "08:15", the start gets 8 and 15. If parsing fails, the current hour and minute stay in
     * place.
     */
    @NonNull
    private Calendar getCalendarInit(@Nullable AlertingSchedule trafficMonitoring, boolean pickTimeSlotStart) {
        final Calendar cal = Calendar.getInstance();
        if (trafficMonitoring == null) {
            cal.set(Calendar.HOUR_OF_DAY, pickTimeSlotStart ? 6 : 19);
            cal.set(Calendar.MINUTE, 30);
        } else {
            try {
                // The pattern is parsed with the default locale; only the hour and minute of the
                // resulting Date are used.
                final Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(pickTimeSlotStart ? trafficMonitoring.getStartTime() : trafficMonitoring.getEndTime());

                cal.set(Calendar.HOUR_OF_DAY, date.getHours());
                cal.set(Calendar.MINUTE, date.getMinutes());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return cal;
    }
}
