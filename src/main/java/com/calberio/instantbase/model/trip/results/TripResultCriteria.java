/*
 * Defines the string codes for trip result criteria and two checks that sort a criterion into the
 * fastest or nearest group. The constants also feed the nested Def annotation, so lint can flag
 * String parameters or fields that are passed a value outside this set. The class holds no state
 * and is used only through its static members.
 */
package com.calberio.instantbase.model.trip.results;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TripResultCriteria
{

    /**
     * The private constructor keeps this a pure holder of constants and static helpers, since no
     * instance can be created.
     */
    private TripResultCriteria()
    {

    }

    static public final String CRITERION_FASTEST = "FASTEST";
    static public final String CRITERION_FASTEST_2 = "FASTEST_2";
    static public final String CRITERION_MORE_WALKING = "MORE_WALKING";
    static public final String CRITERION_WALKING = "WALKING";
    static public final String CRITERION_NEAREST = "NEAREST";
    static public final String CRITERION_BIKE_FASTER = "BIKE_FASTER";
    static public final String CRITERION_BIKE_SAFER = "BIKE_SAFER";
    static public final String CRITERION_BIKE_RECOMENDED = "BIKE_RECOMMENDED";
    static public final String CRITERION_PEDESTRIAN = "PEDESTRIAN";
    static public final String CRITERION_ALTERNATE = "ALTERNATE";
    static public final String CRITERION_CORRESPONDENCE ="CORRESPONDENCE";

    /**
     * Returns true for CRITERION_FASTEST, CRITERION_BIKE_FASTER and CRITERION_FASTEST_2, and false
     * for every other code, including ones not in this class. A null criterion throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static boolean isFastest(@TripResultCriteria.Def String criterion)
    {
        switch(criterion)
        {
            case CRITERION_FASTEST:
            case CRITERION_BIKE_FASTER:
            case CRITERION_FASTEST_2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Matches only CRITERION_NEAREST. As in isFastest, a null argument throws instead of returning
     * false.
     */
    public static boolean isNearest(@TripResultCriteria.Def String criterion)
    {
        switch(criterion)
        {
            case CRITERION_NEAREST:
                return true;
            default:
                return false;
        }
    }

    /**
     * Source-retained lint annotation, so it has no runtime effect. Any new CRITERION_ constant
     * must also be added to this list, or lint will flag it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            CRITERION_ALTERNATE,
            CRITERION_BIKE_FASTER,
            CRITERION_BIKE_RECOMENDED,
            CRITERION_BIKE_SAFER,
            CRITERION_FASTEST,
            CRITERION_MORE_WALKING,
            CRITERION_NEAREST,
            CRITERION_FASTEST_2,
            CRITERION_WALKING,
            CRITERION_PEDESTRIAN,
            CRITERION_CORRESPONDENCE
    })
    public @interface Def
    {
    }
}
