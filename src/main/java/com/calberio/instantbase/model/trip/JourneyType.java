/*
 * Defines integer codes for journey kinds and static predicates that group those codes into
 * families such as bike, ridesharing, car and public transport. Callers pass a raw int code and
 * get a boolean back, and no state is kept beyond the constant lists.
 */
package com.calberio.instantbase.model.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class JourneyType {
    public static final int PUBLIC_TRANSPORT = 1;
    public static final int BIKESHARING = 2;
    public static final int PRIVATE_BIKE = 3;
    public static final int PARKANDRIDE = 4;
    public static final int PTANDPARKANRIDE = 5;
    public static final int PARKS = 6;
    public static final int WALKANDPARKS = 7;
    public static final int RIDESHARING_DRIVER = 8;
    public static final int RIDESHARING_PASSENGER = 9;
    public static final int TYPE_DRIVE = 10;
    public static final int RIDESHARING_AD = 11;
    public static final int WALK = 12;
    public static final int MULTIMODAL = 13;
    public static final int PRIVATE_TAXI = 15;
    public static final int TOD = 16;
    public static final int SCOOTER = 17;
    public static final int FREE_FLOATING_KICKSCOOTER = 18;
    public static final int FREE_FLOATING_BIKE = 19;
    public static final int VTC = 20;
    public static final int CARRENTAL = 21;
    public static final int RIDEHAILING = 22;
    /**
     * The bike family also covers the kick-scooter and free-floating codes, so isBikeJourney(18)
     * returns true.
     */
    public static final List<Integer> BIKES = Arrays.asList(PRIVATE_BIKE, BIKESHARING, FREE_FLOATING_KICKSCOOTER, FREE_FLOATING_BIKE);
    public static final List<Integer> RIDESHARING_JOURNEY = Arrays.asList(RIDESHARING_DRIVER, RIDESHARING_PASSENGER);

    /**
     * With SOURCE retention this annotation is dropped at compile time and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }

    /**
     * The int is boxed to Integer for contains, which compares by value, so any code equal to 2,
     * 3, 18 or 19 matches.
     */
    public static boolean isBikeJourney(int type) {
        return BIKES.contains(type);
    }

    public static boolean isRidesharingJourney(int type) {
        return RIDESHARING_JOURNEY.contains(type);
    }

    /**
     * The car family is driving plus the park-and-ride and parking variants (codes 10, 4, 5, 6 and
     * 7), so PRIVATE_TAXI, VTC, CARRENTAL and RIDEHAILING all return false.
     */
    public static boolean isCarJourney(int type){
        return (type == TYPE_DRIVE || type == PARKANDRIDE || type == PTANDPARKANRIDE || type == PARKS || type == WALKANDPARKS);
    }

    /**
     * Only code 1 counts here, so MULTIMODAL (13) returns false.
     */
    public static boolean isTransportJourney(int type) {
        return (type == JourneyType.PUBLIC_TRANSPORT);
    }

}
