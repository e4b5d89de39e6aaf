/*
 * Instruction types are strings from a fixed list; this validates them, answers roundabout
 * questions and picks the arrow icon. The three public icon methods all funnel into one private
 * method with two flags: in-app (false, false), notification (true, false) and watch notification
 * (true, true). Only the nine numbered ROUND_ABOUT_EXIT names count as roundabouts. Unlike
 * fromString, icon lookup never throws for an unlisted non-null name: it returns the transparent
 * shape.
 */
package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionTypeUtils {
    static List<String> values;

    public static List<String> values() {
        if (values == null) {
            // Thirty-four names; fromString accepts exactly these, and only membership is tested,
            // never position.
            values = Arrays.asList( "CROSSING", "ELEVATOR", "ENTER_AGAINST_ALLOWED_DIRECTION", "LEAVE_AGAINST_ALLOWED_DIRECTION", "GO_STRAIGHT", "HEAD_ON", "ENTER_ROUND_ABOUT", "LEAVE_ROUND_ABOUT", "STAY_ON_ROUND_ABOUT", "ROUND_ABOUT_EXIT_1", "ROUND_ABOUT_EXIT_2", "ROUND_ABOUT_EXIT_3", "ROUND_ABOUT_EXIT_4", "ROUND_ABOUT_EXIT_5", "ROUND_ABOUT_EXIT_6", "ROUND_ABOUT_EXIT_7", "ROUND_ABOUT_EXIT_8", "ROUND_ABOUT_EXIT_9", "START_AT_END_OF_STREET", "TAKE_SHARED_BIKE", "DROP_SHARED_BIKE", "TAKE_PUBLIC_TRANSPORT", "LEAVE_PUBLIC_TRANSPORT", "TURN_SHARP_LEFT", "TURN_LEFT", "TURN_SLIGHT_LEFT", "TURN_SLIGHT_RIGHT", "TURN_RIGHT", "TURN_SHARP_RIGHT", "REACHED_THE_STATION", "REACHED_YOUR_DESTINATION", "REACH_VIA_LOCATION", "U_TURN", "UNKNOWN");
        }
        return values;
    }

    /**
     * Returns true only for the nine numbered exits, so entering, leaving or staying on a
     * roundabout is false here.
     */
    static public boolean isRoundAbout(String instructionType) {
        switch (instructionType) {
            case "ROUND_ABOUT_EXIT_1":
            case "ROUND_ABOUT_EXIT_2":
            case "ROUND_ABOUT_EXIT_3":
            case "ROUND_ABOUT_EXIT_4":
            case "ROUND_ABOUT_EXIT_5":
            case "ROUND_ABOUT_EXIT_6":
            case "ROUND_ABOUT_EXIT_7":
            case "ROUND_ABOUT_EXIT_8":
            case "ROUND_ABOUT_EXIT_9":
                return true;
            default:
                return false;
        }
    }

    /**
     * Zero means "not a numbered exit": "ROUND_ABOUT_EXIT_3" returns 3, while "ENTER_ROUND_ABOUT"
     * or "UNKNOWN" return 0. The result matches isRoundAbout, which is true exactly when this is 1
     * to 9.
     */
    static public int getRoundAboutExitNumber(String instructionType) {
        switch (instructionType) {
            case "ROUND_ABOUT_EXIT_1": return 1;
            case "ROUND_ABOUT_EXIT_2": return 2;
            case "ROUND_ABOUT_EXIT_3": return 3;
            case "ROUND_ABOUT_EXIT_4": return 4;
            case "ROUND_ABOUT_EXIT_5": return 5;
            case "ROUND_ABOUT_EXIT_6": return 6;
            case "ROUND_ABOUT_EXIT_7": return 7;
            case "ROUND_ABOUT_EXIT_8": return 8;
            case "ROUND_ABOUT_EXIT_9": return 9;
            default: return 0;
        }
    }

    /**
     * Exact, case-sensitive membership test with no aliases; "turn_left" throws
     * IllegalArgumentException.
     */
    static public String fromString(String xmlValue) {
        if (values().contains(xmlValue))
            return xmlValue;
        else
            throw new IllegalArgumentException("Some ItineraryInstructionType is not parsable (missing " + xmlValue + ")");
    }

    static public int getResourceDrawable(String instructionType) {
        // In-app variant: both flags false.
        return getResourceDrawable(instructionType, false, false);
    }

    static public int getResourceDrawableForWatchNotification(String instructionType) {
        // Both flags true selects the watch drawables.
        return getResourceDrawable(instructionType, true, true);
    }

    static public int getResourceDrawableForNotification(String instructionType) {
        // Notification without watch: forWatch false picks the plain notification drawables.
        return getResourceDrawable(instructionType, true, false);
    }

    /**
     * Each arrow case nests two unbraced ifs; the first else binds to forWatch and the second to
     * forNotification, so the watch drawable is reached only when both flags are true. Passing
     * forWatch with forNotification false gives the in-app drawable, since forWatch is never read
     * then.
     */
    static private int getResourceDrawable(String instructionType, boolean forNotification, boolean forWatch) {
        switch (instructionType) {
            case "TURN_SHARP_LEFT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_left_sharp;
            case "TURN_LEFT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_left_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_left_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_left;
            case "TURN_SLIGHT_LEFT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_left_light_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_left_light_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_left_light;
            case "TURN_SLIGHT_RIGHT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_right_light_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_right_light_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_right_light;
            case "TURN_RIGHT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_right_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_right_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_right;
            case "TURN_SHARP_RIGHT":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_right_sharp;
            case "U_TURN":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_uturn_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_uturn_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_uturn;
            // All nine exits share one roundabout arrow; the exit number does not affect the icon.
            case "ROUND_ABOUT_EXIT_1":
            case "ROUND_ABOUT_EXIT_2":
            case "ROUND_ABOUT_EXIT_3":
            case "ROUND_ABOUT_EXIT_4":
            case "ROUND_ABOUT_EXIT_5":
            case "ROUND_ABOUT_EXIT_6":
            case "ROUND_ABOUT_EXIT_7":
            case "ROUND_ABOUT_EXIT_8":
            case "ROUND_ABOUT_EXIT_9":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_roundabout_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_roundabout;
            // Same shared-bike drawable in every mode, ignoring both flags; it is also the icon
            // ItineraryBikeTypeUtils.toImageResource returns for "SHARED".
            case "TAKE_SHARED_BIKE":
            case "DROP_SHARED_BIKE":
                return R.drawable.gv_ic_biketype_shared;
            case "GO_STRAIGHT":
            // LEAVE_AGAINST_ALLOWED_DIRECTION and HEAD_ON reuse the straight arrow, but
            // ENTER_AGAINST_ALLOWED_DIRECTION has no case and drops to the transparent shape.
            case "LEAVE_AGAINST_ALLOWED_DIRECTION":
            case "HEAD_ON":
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_go_straight_notif;
                else
                    return R.drawable.gv_ic_instruction_type_arrow_go_straight;
            case "REACHED_THE_STATION":
            case "REACH_VIA_LOCATION":
            case "REACHED_YOUR_DESTINATION":
                // Notifications reuse the straight arrow for arrivals; only the in-app variant
                // switches to the arrival drawable.
                if (forNotification)
                    if (forWatch)
                        return R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch;
                    else
                        return R.drawable.gv_ic_instruction_type_arrow_go_straight_notif;
                else
                    return R.drawable.gv_ic_itinerary_arrival;
            // Explicit UNKNOWN case returns the same drawable as the fallback below.
            case "UNKNOWN":
                return R.drawable.gv_shape_transparent;
        }
        // Reached by every listed name without a case, such as CROSSING, ELEVATOR,
        // ENTER_ROUND_ABOUT, START_AT_END_OF_STREET and the public transport steps, and by any
        // unlisted string.
        return R.drawable.gv_shape_transparent;
    }
}
