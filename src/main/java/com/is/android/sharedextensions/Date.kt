/*
 * Converts between Date and the text forms exchanged with the backend or shown on screen, and
 * moves dates by calendar units. Every call builds its own SimpleDateFormat, since that class
 * keeps parsing state between calls. Parsing and request formats use Locale.US, while display
 * formats follow the device's locale. Failures differ by function: the OrNull parser returns null,
 * while the Iso8601 parsers throw ParseException.
 */
package com.`is`.android.sharedextensions

import android.text.format.DateUtils
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Date formats of the backend: ISO 8601 with a basic zone offset (+0200), the expanded form with a
 * colon in the offset (+02:00), and the full form with milliseconds.
 */
private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * XXX writes the offset with a colon and writes Z for UTC, e.g. +02:00 or Z, while Z in ISO_8601
 * writes +0200 and never the letter.
 */
private const val ISO_8601_EXPANDED = "yyyy-MM-dd'T'HH:mm:ssXXX"
/**
 * SSS adds three-digit milliseconds before the basic offset, e.g. 08:30:00.250+0200.
 */
private const val ISO_8601_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

/**
 * Formats for display, in the device's language.
 */
fun Date.toString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * Formats for a web service request, with English digits and names whatever the device's language.
 */
fun Date.toStringWS(format: String): String = SimpleDateFormat(format, Locale.US).format(this)

/**
 * Null when the text is null or does not match the format.
 */
fun String?.toDateFromFormatOrNull(format: String): Date? = this?.let {
    // Only ParseException is caught. Default lenient parsing rolls out-of-range fields over, e.g.
    // minute 75 becomes 15 past the next hour, and ignores any text after the match.
    try {
        SimpleDateFormat(format, Locale.US).parse(it)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The formatter uses the device's time zone, so the offset written is the device's, e.g. +0100 in
 * a zone one hour ahead of UTC.
 */
fun Date.toIso8601String(): String = toStringWS(ISO_8601)

/**
 * Same instant as toIso8601String, differing only in the offset's form.
 */
fun Date.toIso8601ExpandedString(): String = toStringWS(ISO_8601_EXPANDED)

/**
 * Throws ParseException when the text is not in the basic ISO 8601 form.
 */
fun String.toDateFromIso8601(): Date = SimpleDateFormat(ISO_8601, Locale.US).parse(this)!!

/**
 * The journeys' Iso8601 fields come with the basic offset too (the route webservice reads them with
 * the basic form): that form is taken as well. Throws ParseException when the text is in neither.
 */
fun String.toDateFromIso8601Expanded(): Date =
    SimpleDateFormat(ISO_8601_EXPANDED, Locale.US).parse(this, ParsePosition(0)) ?: toDateFromIso8601()

/**
 * Throws ParseException when the text is not in the full ISO 8601 form.
 */
fun String.toDateFromIso8601Full(): Date = SimpleDateFormat(ISO_8601_FULL, Locale.US).parse(this)!!

/**
 * A timestamp in seconds since the epoch.
 */
fun Long.asTimestampToDate(): Date = Date(this * 1000)

/**
 * Compares against the current day in the device's time zone.
 */
fun Date.isToday(): Boolean = DateUtils.isToday(time)

/**
 * A new date, moved by amount units of the field.
 */
fun Date.add(field: CalendarType, amount: Int): Date = Calendar.getInstance().apply {
    // Calendar.getInstance starts in the device's zone and locale; setting time copies this date's
    // instant, so the receiver itself is left unchanged.
    time = this@add
    add(
        when (field) {
            CalendarType.MILLISECOND -> Calendar.MILLISECOND
            CalendarType.SECOND -> Calendar.SECOND
            CalendarType.MINUTE -> Calendar.MINUTE
            CalendarType.HOUR_OF_DAY -> Calendar.HOUR_OF_DAY
            // DATE keeps the wall-clock time across a daylight-saving change, so one day added is
            // not always 24 hours.
            CalendarType.DATE -> Calendar.DATE
            // Adding 1 MONTH to the 31st of a month gives the last day of a shorter next month, as
            // Calendar keeps the day within the month.
            CalendarType.MONTH -> Calendar.MONTH
        },
        amount
    )
}.time

/**
 * Moves this date (in place) to a random minute of the next 24 hours, for sample data.
 */
fun Date.randomize() {
    // nextLong(24 * 60) gives 0 to 1439, times 60 000 ms, so the date moves forward by at most 23
    // h 59 min. Date is mutable, so every holder of this instance sees the change.
    time += Random.nextLong(24 * 60) * 60_000
}

/**
 * The day and time in words, e.g. "Tuesday 5 March, 08:30".
 */
fun Date.humanReadableTime(): String = SimpleDateFormat("EEEE d MMMM, HH:mm", Locale.getDefault()).format(this)
