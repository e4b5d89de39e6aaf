package fr.nornetor.core.common.webservices.payloads;

import fr.nornetor.core.utils.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts between server date strings and Date using one shared format without a zone suffix.
 */
public class DatePayload {

    /**
     * SimpleDateFormat is not thread-safe, and toDate changes its time zone before parsing, so
     * every use of it is synchronized on this class.
     */
    private static SimpleDateFormat apiFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    public static synchronized Date toDate(String json) {
        if (Strings.isNullOrEmpty(json))
            return null;
        try {
            // A trailing 'z' or 'Z' marks UTC; anything else is read as Paris local time. The
            // letter itself falls outside the pattern, and parse ignores trailing text.
            if (json.endsWith("z") || json.endsWith("Z")) {
                apiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else {
                apiFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
            }
            return apiFormat.parse(json);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats in Paris local time, matching how toDate reads strings without a zone marker.
     */
    public static synchronized String fromDate(Date date) {
        if (date == null)
            return null;
        apiFormat.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        return apiFormat.format(date);
    }

}
