/*
 * String values for an instruction's type, checked only at compile time through source retention.
 * An instruction's type field stores one of them as plain text, and it is written to parcels as
 * that text.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryInstructionType {
    String START_AT_END_OF_STREET = "START_AT_END_OF_STREET";
    String REACH_VIA_LOCATION = "REACH_VIA_LOCATION";
    String STAY_ON_ROUND_ABOUT = "STAY_ON_ROUND_ABOUT";
    String ENTER_ROUND_ABOUT = "ENTER_ROUND_ABOUT";
    String LEAVE_ROUND_ABOUT = "LEAVE_ROUND_ABOUT";
    /**
     * Roundabout exits are numbered one through nine only; there is no constant for a tenth or
     * later exit.
     */
    String ROUND_ABOUT_EXIT_1 = "ROUND_ABOUT_EXIT_1";
    String ROUND_ABOUT_EXIT_2 = "ROUND_ABOUT_EXIT_2";
    String ROUND_ABOUT_EXIT_3 = "ROUND_ABOUT_EXIT_3";
    String ROUND_ABOUT_EXIT_4 = "ROUND_ABOUT_EXIT_4";
    String ROUND_ABOUT_EXIT_5 = "ROUND_ABOUT_EXIT_5";
    String ROUND_ABOUT_EXIT_6 = "ROUND_ABOUT_EXIT_6";
    String ROUND_ABOUT_EXIT_7 = "ROUND_ABOUT_EXIT_7";
    String ROUND_ABOUT_EXIT_8 = "ROUND_ABOUT_EXIT_8";
    String ROUND_ABOUT_EXIT_9 = "ROUND_ABOUT_EXIT_9";
    /**
     * Entering and leaving against the allowed direction come as a matched pair of values.
     */
    String ENTER_AGAINST_ALLOWED_DIRECTION = "ENTER_AGAINST_ALLOWED_DIRECTION";
    String LEAVE_AGAINST_ALLOWED_DIRECTION = "LEAVE_AGAINST_ALLOWED_DIRECTION";
    String U_TURN = "U_TURN";
    String TURN_LEFT = "TURN_LEFT";
    String TURN_RIGHT = "TURN_RIGHT";
    String TURN_SLIGHT_RIGHT = "TURN_SLIGHT_RIGHT";
    String TURN_SLIGHT_LEFT = "TURN_SLIGHT_LEFT";
    String TURN_SHARP_RIGHT = "TURN_SHARP_RIGHT";
    String TURN_SHARP_LEFT = "TURN_SHARP_LEFT";
    String HEAD_ON = "HEAD_ON";
    String CROSSING = "CROSSING";
    String GO_STRAIGHT = "GO_STRAIGHT";
    /**
     * Shared bike and public transport steps come as paired take and drop, or take and leave,
     * values.
     */
    String TAKE_SHARED_BIKE = "TAKE_SHARED_BIKE";
    String DROP_SHARED_BIKE = "DROP_SHARED_BIKE";
    String REACHED_YOUR_DESTINATION = "REACHED_YOUR_DESTINATION";
    String REACHED_THE_STATION = "REACHED_THE_STATION";
    String ELEVATOR = "ELEVATOR";
    String TAKE_PUBLIC_TRANSPORT = "TAKE_PUBLIC_TRANSPORT";
    String LEAVE_PUBLIC_TRANSPORT = "LEAVE_PUBLIC_TRANSPORT";
    String UNKNOWN = "UNKNOWN";
}
