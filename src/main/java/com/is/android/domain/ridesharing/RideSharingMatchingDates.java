/*
 * Turns two dates into ISO 8601 strings once, at construction, and exposes them as a read-only min
 * and max range bound.
 */
package com.is.android.domain.ridesharing;

import com.is.android.tools.date.DateTools;

import java.util.Date;

public class RideSharingMatchingDates {

    private String min;
    private String max;

    public RideSharingMatchingDates(Date first, Date last) {
        min = DateTools.formatDateIso8601(first);
        max = DateTools.formatDateIso8601(last);
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
