/*
 * Opens platform date and time picker dialogs and reports the pick as a Calendar. dateTimePicker
 * chains a date dialog into a 24-hour time dialog, while datePicker stops after the date. Both
 * build their dialogs through two factories that log and return null on failure, and then no
 * dialog is shown and the callback never runs.
 */
package com.calberio.core.util.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import com.calberio.log.Timber
import java.util.Calendar
import java.util.Date

fun dateTimePicker(
    context: Context,
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) {
    val current = Calendar.getInstance().apply { time = currentDate }
    // Starts at the moment of the call, and the date listener then overwrites year, month and day
    // while the time listener overwrites the rest before the callback.
    val selected = Calendar.getInstance()

    val timePickerListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        with(selected) {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        onDateTimeSet(selected)
    }

    datePickerDialog(context, current) { _, year, month, dayOfMonth ->
        selected.set(year, month, dayOfMonth)
        // The time dialog opens only after a date is chosen, preset from currentDate's hour and
        // minute.
        timePickerDialog(context, current, timePickerListener)?.show()
    }?.apply {
        // Bounds are epoch milliseconds set on the DatePicker before show, and a null bound leaves
        // that side open.
        minDate?.let { datePicker.minDate = it.time }
        maxDate?.let { datePicker.maxDate = it.time }
        show()
    }
}

fun datePicker(
    context: Context,
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) {
    val current = Calendar.getInstance().apply { time = currentDate }
    // Only year, month and day are set, so the Calendar keeps this call's time of day, seconds and
    // milliseconds.
    val selected = Calendar.getInstance()

    datePickerDialog(context, current) { _, year, month, dayOfMonth ->
        selected.set(year, month, dayOfMonth)
        onDateTimeSet(selected)
    }?.apply {
        minDate?.let { datePicker.minDate = it.time }
        maxDate?.let { datePicker.maxDate = it.time }
        show()
    }
}

private fun datePickerDialog(
    context: Context,
    calendar: Calendar,
    listener: DatePickerDialog.OnDateSetListener
): DatePickerDialog? {
    return try {
        DatePickerDialog(
            context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    } catch (exception: Exception) {
        // Construction errors are logged as warnings and turned into null, which the callers' safe
        // calls skip.
        Timber.w(exception)
        null
    }
}

private fun timePickerDialog(
    context: Context,
    calendar: Calendar,
    listener: TimePickerDialog.OnTimeSetListener
): TimePickerDialog? {
    return try {
        TimePickerDialog(
            context,
            listener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
    } catch (exception: Exception) {
        Timber.w(exception)
        null
    }
}
