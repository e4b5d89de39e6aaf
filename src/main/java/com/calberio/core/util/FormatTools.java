/*
 * Formats values for display: distances as meter or kilometer text, minute counts as
 * hours-and-minutes text, a parsed date as a bold HTML-style header with an optional time, and
 * colors with a leading '#'. Each method is an independent static helper, and the shorter
 * overloads only fill in a default argument.
 */
package com.calberio.core.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.calberio.core.R;
import com.calberio.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatTools {

    /**
     * Convert a distance to a String, prefixed with a space
     * @param distance in meter
     * @return the space alone when distance is not positive
     */
    public static String formatDistance(Context context, long distance) {
        return formatDistance(context, distance, true);
    }

    /**
     * Distances from 1 to 999 use the meter resource and 1000 and above use the kilometer resource
     * with a float, so 850 gives the prefix plus m_value for 850 and 1500 gives km_value for 1.5;
     * zero and negative values give the prefix alone.
     */
    public static String formatDistance(Context context, long distance, boolean addBlankByDefault) {

        String additionalNoBreakingSpace = addBlankByDefault ? " " : "";

        if (distance > 0 && distance < 1000) {
            return additionalNoBreakingSpace + context.getResources().getString(R.string.m_value, distance);
        } else if (distance >= 1000) {// km
            return additionalNoBreakingSpace + context.getResources().getString(R.string.km_value, distance / 1000.0f);
        } else {
            return additionalNoBreakingSpace;
        }
    }

    /**
     * Format the next departure
     *
     * @param minuteSec time in minutes
     * @return the minutes alone under an hour, otherwise hours, suffixUnitHour and minutes on two digits
     */
    public static String formatNextDepartureFormat(int minuteSec, String suffixUnitHour) {
        // Values below 60 come back as the number alone, while 125 splits into hours 2 and minutes
        // 5, with the minutes padded, giving 2, the suffix, then 05.
        if (minuteSec < 60) {
            return "" + minuteSec + "";
        } else {
            int hours = (minuteSec / 60);
            int minutes = minuteSec % 60;
            if (minutes < 10) {
                return hours + suffixUnitHour + "0" + minutes + "";
            } else {
                return hours + suffixUnitHour + minutes + "";
            }
        }
    }

    /**
     * Dividing by 60 truncates before formatting, so 7530 becomes 125 and formats as 2, the
     * suffix, then 05.
     */
    public static String formatMinutes(long pathtime, String suffixUnitHour) {
        return formatNextDepartureFormat((int) (pathtime / 60), suffixUnitHour);
    }


    public static String formatDateHeaderCard(Context context, String date, String labelforHeureDeparture, String format, boolean isVehicleJourney) {
        StringBuilder headerTicketBuilder = new StringBuilder();
        // Any failure, such as text that does not match format, is logged and yields an empty
        // string, because nothing is appended until every step before has succeeded.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            Date departuredate = simpleDateFormat.parse(date);
            Calendar calendardepartureDate = Calendar.getInstance();
            calendardepartureDate.setTime(departuredate);


            String stringPattern;
            // The hour follows the device's 12 or 24 hour setting, and the spaces around the date
            // pattern end up inside the bold tags.
            if (DateFormat.is24HourFormat(context)) {
                stringPattern = "HH:mm";
            } else {
                stringPattern = "hh:mm a";
            }
            String departureHour = new SimpleDateFormat(stringPattern, Locale.getDefault()).format(departuredate);
            String departureDate = new SimpleDateFormat(" dd/MM/yyyy ", Locale.getDefault()).format(calendardepartureDate.getTime());
            headerTicketBuilder.append("<b>").append(departureDate).append("</b>").append(isVehicleJourney ? " " + labelforHeureDeparture + " <b>" + departureHour + "</b>" : "");
        } catch (Exception e) {
            Timber.d(e);
        }

        return headerTicketBuilder.toString();
    }

    public static String formatDateHeaderCard(Context context, String date, String labelforHeureDeparture, String format) {
        return formatDateHeaderCard(context, date, labelforHeureDeparture, format, true);
    }

    /**
     * Needs a non-empty string because the first character is read unconditionally; FF0000 becomes
     * #FF0000 and #FF0000 is returned as is.
     */
    public static String formatColor(String color) {
        return (color.charAt(0) == '#') ? color : "#" + color;
    }


}
