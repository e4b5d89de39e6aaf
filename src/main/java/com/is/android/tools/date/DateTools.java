/*
 * Parses and formats date text for the screens around two helpers: getDate, through which every
 * parse goes and which turns a failure into null, and getDateAsString, which turns a null date
 * into an empty text. Chains such as getHours(getDate(...)) therefore give an empty text for
 * unreadable input. Backend text is read and written with Locale.US; display text follows the
 * device locale. Each call builds its own SimpleDateFormat because that class holds parsing state.
 */
package com.is.android.tools.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.calberio.sdk.tools.DateFormatInterface;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting for the screens. Dates from the backend are parsed with the format
 * that their model gives (DateFormatInterface) or the one passed in; text that cannot be parsed
 * gives null, or an empty text where a text is returned.
 */
public final class DateTools {

    /**
     * Order matters: parse accepts a leading match and ignores the rest, so richer forms come
     * first. For …T08:30+02:00 the first two fail at the absent seconds and the third reads it;
     * with the last form first it would stop after the minutes and read the time in the device
     * zone. XXX reads +02:00 or Z, XX reads +0200.
     */
    private static final String[] ISO_8601_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mmXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm"
    };

    private DateTools() {
    }

    @Nullable
    public static Date getDate(@Nullable String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            // Lenient by default: hour 25 becomes 01 of the next day, and text after the match is
            // ignored.
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads any ISO 8601 date-time (with or without seconds, milliseconds or zone offset).
     */
    @Nullable
    public static Date parseISO8601Date(@Nullable String date) {
        if (date == null) {
            return null;
        }
        // The first format that reads the text wins; null when none does.
        for (String format : ISO_8601_FORMATS) {
            Date parsed = getDate(date, format);
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
    }

    public static String formatDateIso8601(Date date) {
        // Locale.US and the device's time zone, with the basic +0200 offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    public static boolean isValidDateFormat(String format, @Nullable String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        // Strict parsing rejects out-of-range fields such as month 13 or day 30 of February, which
        // lenient parsing would roll into the next year or month.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getDateAsString(@Nullable Date date, String format) {
        // Device locale, so month and day names follow the device's language.
        return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * In the format of the model, as the backend expects it back.
     */
    public static String getDateAsString(@Nullable Date date, DateFormatInterface model) {
        // Locale.US keeps digits and names in English whatever the device language, so the backend
        // can read the text back.
        return date == null ? "" : new SimpleDateFormat(model.getDateFormat(), Locale.US).format(date);
    }

    public static String getNowDateAsString(DateFormatInterface model) {
        // The current instant in the model's format.
        return getDateAsString(new Date(), model);
    }

    /**
     * The time, e.g. "08:30".
     */
    public static String getHours(@Nullable Date date) {
        return getDateAsString(date, "HH:mm");
    }

    public static String getHours(@Nullable String date, DateFormatInterface model) {
        // Empty text when date is null or does not fit the model's format.
        return getHours(getDate(date, model.getDateFormat()));
    }

    /**
     * The time with an h, e.g. "08h30".
     */
    public static String getHoursWithHSymbol(@Nullable Date date) {
        return getDateAsString(date, "HH'h'mm");
    }

    /**
     * The date read with inFormat, written with the pattern; an empty text when it cannot be read.
     */
    public static String getReadableDateAsString(@Nullable String date, String inFormat, String pattern, Context context) {
        // Unreadable input becomes null in getDate, then an empty text in getDateAsString.
        return getDateAsString(getDate(date, inFormat), pattern);
    }

    public static String getReadableDateAsString(@Nullable String date, String inFormat, @StringRes int pattern, Context context) {
        // The pattern resource is resolved in the current configuration before formatting.
        return getReadableDateAsString(date, inFormat, context.getString(pattern), context);
    }

    /**
     * The day in words ("Today", "Tomorrow" or the weekday and date), with the time when asked.
     */
    public static String getReadableDateAsString(Context context, @Nullable String date, DateFormatInterface model, boolean withHours) {
        Date parsed = getDate(date, model.getDateFormat());
        if (parsed == null) {
            return "";
        }
        // DateUtils formats in the device locale and time zone; the weekday flag adds its name and
        // the time flag adds the hours.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY;
        if (withHours) {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, parsed.getTime(), flags);
    }

    public static boolean isToday(@Nullable String date, DateFormatInterface model) {
        Date parsed = getDate(date, model.getDateFormat());
        // Unreadable text counts as not today.
        return parsed != null && DateUtils.isToday(parsed.getTime());
    }

    /**
     * Whether the date falls on a day before today.
     */
    public static boolean beforeToday(@Nullable String date, DateFormatInterface model) {
        Date parsed = getDate(date, model.getDateFormat());
        if (parsed == null) {
            return false;
        }
        // Midnight starting today in the device zone: a time earlier today is not before it, while
        // 23:59 yesterday is.
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        return parsed.before(startOfToday.getTime());
    }

    /**
     * The month and year, e.g. "March 2024", as the headers of the journey lists show them.
     */
    public static String getMonthAndYear(@Nullable String date, DateFormatInterface model) {
        return getDateAsString(getDate(date, model.getDateFormat()), "MMMM yyyy");
    }

    public static Date addHours(Date date, int hours) {
        // HOUR_OF_DAY adds elapsed hours, e.g. 22:00 plus 3 gives 01:00 the next day.
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addDays(Date date, int days) {
        // DATE keeps the wall-clock time, so across a daylight-saving change the result is 23 or
        // 25 hours later.
        return add(date, Calendar.DATE, days);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // The calendar works on a copy of the instant, so date is left unchanged.
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Whole years from first to last, e.g. to check an age.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        // Year difference, then one less when last falls before the anniversary in its year.
        // Example: first on day 10 of month 5, last on day 9 of month 5 thirty years on: 30
        // becomes 29; on day 10 it stays 30.
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH)
                || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
            diff--;
        }
        return diff;
    }

    /**
     * The seconds elapsed since the date, as a text; an empty text when the date cannot be read.
     */
    public static String secondsFromNow(@Nullable String date, DateFormatInterface model) {
        Date parsed = getDate(date, model.getDateFormat());
        // Positive for past dates, negative for future ones; integer division drops the partial
        // second, e.g. 90 500 ms gives 90.
        return parsed == null ? "" : String.valueOf((System.currentTimeMillis() - parsed.getTime()) / 1000);
    }

    public static CharSequence getLastUpdateDateAsString(@Nullable String date, DateFormatInterface model) {
        // Fixed day/month/year order with a 24-hour time; empty text when unreadable.
        return getDateAsString(getDate(date, model.getDateFormat()), "dd/MM/yyyy HH:mm");
    }

    /**
     * How long ago, e.g. "5 minutes ago".
     */
    public static String getFormattedTimeAgo(long time, Context context) {
        // MINUTE_IN_MILLIS is the smallest unit shown, so spans under a minute are not given in
        // seconds; times after now read as in the future.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The weekday and date, e.g. "Tuesday 5 March".
     */
    public static String readableDate(Date date) {
        // Device locale; a null date gives an empty text.
        return getDateAsString(date, "EEEE d MMMM");
    }

    /**
     * The weekday and date of an ISO 8601 date-time, e.g. "Tue 5 March".
     */
    public static String getWeekDayAndDateFormatted(@Nullable String date) {
        // EEE is the short weekday name; text in none of ISO_8601_FORMATS gives an empty text.
        return getDateAsString(parseISO8601Date(date), "EEE d MMMM");
    }

    /**
     * The time of an ISO 8601 date-time, e.g. "08:30".
     */
    public static String getTimeFormatted(@Nullable String date) {
        // Same parsing as getWeekDayAndDateFormatted, formatted as HH:mm.
        return getHours(parseISO8601Date(date));
    }

    /**
     * The name of a weekday numbered from 1 (Monday) to 7 (Sunday), short or in full.
     */
    public static String getWeekDayById(int day, boolean shortName) {
        // Names in the device's language.
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.getDefault());
        // Both arrays are indexed by the Calendar weekday constants with index 0 left empty; day %
        // 7 + 1 maps 1 to 2 (MONDAY), 6 to 7 (SATURDAY) and 7 to 1 (SUNDAY).
        String[] names = shortName ? symbols.getShortWeekdays() : symbols.getWeekdays();
        // Calendar numbers Sunday 1 to Saturday 7.
        return names[day % 7 + 1];
    }

    /**
     * Opens a date picker on the fragment's screen, bounded by minDate and maxDate when given and
     * showing the selected date (or today). The fragment receives the date when it listens for it.
     */
    public static void showDatePicker(Fragment fragment, @Nullable Date maxDate, @Nullable Date minDate, @Nullable Date selected) {
        // The calendar starts at now, so a null selected shows today.
        Calendar calendar = Calendar.getInstance();
        if (selected != null) {
            calendar.setTime(selected);
        }
        // A fragment that does not implement the listener gets a picker whose choice is delivered
        // to no one.
        DatePickerDialog.OnDateSetListener listener = fragment instanceof DatePickerDialog.OnDateSetListener
                ? (DatePickerDialog.OnDateSetListener) fragment : null;
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (maxDate != null) {
            // Bounds are in epoch milliseconds.
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        dialog.show();
    }
}
