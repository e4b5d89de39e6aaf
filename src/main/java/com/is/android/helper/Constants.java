/*
 * App-wide constant values: refresh delays in milliseconds, map zoom levels, flight mode flags,
 * SimpleDateFormat patterns, origin identifiers, HTTP parameter and header names, and an activity
 * request code. The private constructor keeps the class from being instantiated.
 */
package com.is.android.helper;

public class Constants {

    public static final float EPSILON = 1e-7F;

    public static final String QRCODE_INTENT_ACTION = "com.calberio.feature.barcode.SCAN_QR_CODE";
    public static final String QRCODE_BARCODE_OBJECT = "BARCODE_OBJECT";

    /**
     * The delays are in milliseconds, so 30000 is 30 seconds.
     */
    public static final int REFRESH_REALTIME_PARKING = 30000; //30sec
    public static final int REFRESH_NEXT_DEPARTURE_TIME = 30000; //30sec

    public static final int ZOOM_15 = 15;
    public static final int ZOOM_14 = 14;
    public static final int ZOOM_MINI_IN_METERS = 200;

    public static final int DEPARTURE_FLIGHTS_MODE = 1;
    public static final int ARRIVAL_FLIGHTS_MODE = 0;

    public static final String DEFAULT_DATE_FORMAT_JOURNEY = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601_WITHOUT_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * In SimpleDateFormat a single Z writes the offset as +0100, while on Android five Z letters
     * write +01:00. The quoted 'Z' in the UTC pattern is a literal letter, so that formatter must
     * itself be set to UTC for the text to be correct.
     */
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601_TIME_ZONE_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601_TIME_ZONE_ANDROID = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_HOURLESS = "yyyy-MM-dd";
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_HOURLESS_DISPLAY = "dd-MM-yyyy";
    public static final String PATTERN_HOUR_FORMAT_WITH_H = "HH'h'mm";
    public static final String DEFAULT_FORMAT_HOURS = "HH:mm";
    public static final String INTENT_UPDATE_JOURNEY = "com.is.android.helper.intent.update.journey";

    public static final int QRCODE_REQUEST_CODE = 3001;

    public static final String NAVITIA_ORIGIN = "NAVITIAIO";
    public static final String BOOGI_ORIGIN = "BOOGI";
    public static final String IS_ORIGIN = "IS";

    public static final String DRAWABLE_FOLDER = "drawable";

    public static final String USER_LATLON_HTTP_PARAM = "userlatlon";
    public static final String AUTHORIZATION_HTTP_HEADER = "Authorization";

    private Constants() {

    }
}
