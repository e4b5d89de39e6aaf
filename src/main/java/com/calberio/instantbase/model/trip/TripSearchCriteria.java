/*
 * Defines string codes for route search criteria and a lookup that turns a code into a localized
 * label from the app resources.
 */
package com.calberio.instantbase.model.trip;

import android.content.Context;
import android.content.res.Resources;

import com.calberio.instantbase.model.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class TripSearchCriteria {
    public static final String CRITERION_FASTEST = "FASTEST";
    public static final String CRITERION_FEWER_TRANSFERS = "FEWER_TRANSFERS";
    public static final String CRITERION_LESS_WALKING = "LESS_WALKING";

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on CRITERIAS throws
     * UnsupportedOperationException.
     */
    public static final List<String> CRITERIAS = Arrays.asList(CRITERION_FASTEST, CRITERION_FEWER_TRANSFERS, CRITERION_LESS_WALKING);

    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {}

    /**
     * Known codes map to string resources, and FEWER_TRANSFERS uses the criterion_correspondence
     * label. Any other code is returned unchanged. A null code throws a NullPointerException,
     * because a Java switch on a null String does so.
     */
    public static String getCriteriaToDisplay(Context context, String criteria) {
        Resources res = context.getResources();
        switch (criteria) {
            case CRITERION_FASTEST:
                return res.getString(R.string.criterion_fastest);
            case CRITERION_FEWER_TRANSFERS:
                return res.getString(R.string.criterion_correspondence);
            case CRITERION_LESS_WALKING:
                return res.getString(R.string.criterion_walking);
        }
        return criteria;
    }
}
