/*
 * Wraps SimpleDateFormat so a pattern can be picked by a format code, either the ISO8601 or the
 * YMD constant. The pattern text itself is read from the app's string resources through a Context.
 */
package com.calberio.sdk.tools.date;

import android.content.Context;

import androidx.annotation.IntDef;

import com.calberio.sdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;

public class ISDateFormat extends SimpleDateFormat {

    public static final int ISO8601 = 0;
    public static final int YMD = 1;

    @IntDef({ISO8601, YMD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateFormat {}

    public ISDateFormat(String pattern) {
        super(pattern);
    }

    /**
     * The no-argument super constructor first sets the default locale pattern, which setDateFormat
     * then replaces.
     */
    public ISDateFormat(Context context, @DateFormat int format) {
        super();
        setDateFormat(context, format);
    }

    public void setDateFormat(String pattern) {
        applyPattern(pattern);
    }

    public void setDateFormat(Context context, @DateFormat int format) {
        switch (format) {
            case ISO8601:
                applyPattern(context.getString(R.string.date_format_iso8601));
                break;
            case YMD:
                applyPattern(context.getString(R.string.date_format_ymd));
                break;
            // Any other code leaves the current pattern unchanged, so the instance keeps whatever
            // pattern it already had.
            default:
                break;
        }
    }

    static public ISDateFormat newInstance(Context context, @DateFormat int format) {
        return new ISDateFormat(context, format);
    }
}
