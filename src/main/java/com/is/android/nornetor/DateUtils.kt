/*
 * Formats dates as hour-and-minute text for display or speech with a new SimpleDateFormat in the
 * device's default locale, returning "?" for null, and shifts a date by a number of seconds.
 */
package com.`is`.android.nornetor

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun toHoursAndMinutes(date: Date?): String? {
        // The kk pattern gives hour of day 1–24, so midnight prints as 24:00.
        return if (date == null) "?" else simpleFormat(
            date,
            "kk':'mm"
        )
    }

    fun simpleFormat(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun formatForVoice(context: Context, date: Date?): String {
        return if (date == null) "?" else simpleFormat(
            date,
            "kk '" + context.getString(R.string.common_hour) + "' mm"
        )
    }

    fun plusSeconds(date: Date, seconds: Int): Date {
        val resultDate = Date(date.time)
        resultDate.time = date.time + seconds * 1000
        return resultDate
    }

}
