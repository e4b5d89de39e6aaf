/*
 * Holds string codes for optional road features of a trip search; the nested annotation is kept in
 * source only.
 */
package com.is.android.domain.trip.results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JourneyOptionsDef {

    /** Optional Feature on search trips **/
    public static final String OPTION_AVOIDTOLLS = "AVOIDTOLLS";
    public static final String OPTION_ROADSEGMENTS = "ROADSEGMENTS";
    public static final String OPTION_TOLLCOST = "TOLLCOST";
    public static final String OPTION_ROADTRAFFIC = "ROADTRAFFIC";

    /**
     * @param isAvoidingTolls isAvoidingTolls
     * @return get tolls option
     */
    public static String isAvoidingTolls(boolean isAvoidingTolls) {
        // True gives the avoid-tolls code and false the toll-cost code, so the result is never
        // null.
        return isAvoidingTolls ? JourneyOptionsDef.OPTION_AVOIDTOLLS : JourneyOptionsDef.OPTION_TOLLCOST;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface JourneyOptions {
    }
}
