/*
 * Turns an itinerary instruction into a localized sentence, either as plain text or with HTML bold
 * tags around the key parts. There are two paths. The cardinal-direction path builds a "take
 * orientation" sentence when the instruction has a cardinal direction, and otherwise falls back to
 * the type-based path. The type-based path picks a string resource from the instruction's type and
 * then passes the result through addStreet. Both paths get the road label from getRoadName, and
 * both replace or remove every [ON] placeholder in the template before returning.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.utils.Strings;

/**
 * Tool class to format an {@link ItineraryInstruction} into a user-readable {@link String}
 */

public class ItineraryInstructionUtils
{

    /**
     * Format an {@link ItineraryInstruction} into a local readable
     * HTML {@link String} that can be used to inform the user about the next itinerary instruction
     */
    public static String toReadableCardinalDirectionHtmlString(
            Context context,
            ItineraryInstruction itineraryInstruction)
    {
        // Same sentence as the plain variant, except that the direction and the road name are
        // wrapped in <b> tags.
        return readableCardinalDirectionString(context, itineraryInstruction, true);
    }

    /**
     * Format an {@link ItineraryInstruction} into a local readable
     * {@link String} that can be used to inform the user about the next itinerary instruction
     */
    public static String toReadableCardinalDirectionString(
            Context context,
            ItineraryInstruction itineraryInstruction)
    {
        return readableCardinalDirectionString(context, itineraryInstruction, false);
    }

    /**
     * Format an {@link ItineraryInstruction} into a local readable and optional HTML
     * {@link String}, using its {@link ItineraryInstruction#cardinalDirection} attribute.
     * Falls back to the type-based text when there is no cardinal direction.
     */
    private static String readableCardinalDirectionString(
            Context context,
            ItineraryInstruction itineraryInstruction,
            boolean html)
    {
        // This empty value is overwritten on both branches, so it is never returned as is.
        String readableString = "";
        // Road name
        String roadName = getRoadName(context, itineraryInstruction);
        // The road name is fetched before the branch even though only the cardinal branch uses it
        // here; the fallback path gets it again inside addStreet.
        if (itineraryInstruction.cardinalDirection != null)
        {
            // The template is expected to hold the [ORIENTATION] and [ON] markers; String.replace
            // leaves the text unchanged if a marker is absent.
            readableString = context.getString(R.string.gv_navigation_take_orientation);
            String cardinalReadable = ItineraryInstructionCardinalDirectionUtils.toReadableString(
                    context, itineraryInstruction.cardinalDirection);

            // With html true and a readable direction of "North", the marker becomes
            // "<b>North</b>"; with html false it becomes "North".
            readableString = readableString.replace("[ORIENTATION]",
                    (html ? "<b>" : "")
                            + cardinalReadable
                            + (html ? "</b>" : ""));
            // The road name is not put where [ON] was: [ON] only receives the localized "on" word,
            // and the name is appended at the very end after a space.
            if (!Strings.isNullOrEmpty(roadName))
            {
                readableString = readableString.replace("[ON]", context.getString(R.string.gv_navigation_on));
                readableString += ((html ? " <b>" : " ") + roadName
                        + (html ? "</b>" : ""));
            }
            else
            {
                // Without a road name the marker is simply dropped, so the raw "[ON]" never
                // reaches the user; any spaces around it in the template remain.
                readableString = readableString.replace("[ON]", "");
            }
        }
        else
        {
            // No cardinal direction, so the sentence comes from the instruction type alone.
            readableString = readableString(context, itineraryInstruction, html);
        }
        return readableString;
    }

    /**
     * Format an {@link ItineraryInstruction} into a local readable
     * HTML {@link String} that can be used to inform the user about the next itinerary instruction
     */
    public static String toReadableHtmlString(
            Context context,
            ItineraryInstruction itineraryInstruction)
    {
        return readableString(context, itineraryInstruction, true);
    }

    /**
     * Format an {@link ItineraryInstruction} into a local readable
     * {@link String} that can be used to inform the user about the next itinerary instruction
     */
    public static String toReadableString(
            Context context,
            ItineraryInstruction itineraryInstruction)
    {
        return readableString(context, itineraryInstruction, false);
    }

    /**
     * Picks a template by exact match on the type string, fills the type-specific markers, then
     * lets addStreet handle [ON] and the road name.
     */
    private static String readableString(
            Context context,
            ItineraryInstruction itineraryInstruction,
            boolean html)
    {
        // A type that matches no case leaves this empty, and addStreet returns "" unchanged, so
        // unknown types produce an empty sentence; a null type makes the switch throw
        // NullPointerException.
        String readableString = "";
        // Action to perform, depending on the type of the instruction
        switch (itineraryInstruction.type)
        {
            case "TAKE_PUBLIC_TRANSPORT":
                readableString = context.getString(R.string.gv_navigation_public_transport_take);
                break;
            case "TAKE_SHARED_BIKE":
                readableString = context.getString(R.string.gv_navigation_shared_bike_take);
                // The bike-sharing system name comes from the instruction's section, so
                // shared-bike instructions need a non-null section.
                if (html)
                {
                    String bikeSharingSystemName = "<b>" + itineraryInstruction.section.bikeSharingSystemName + "</b>";
                    readableString = readableString.replace("[SHARED_BIKE]", bikeSharingSystemName);
                }
                else
                {
                    readableString = readableString.replace("[SHARED_BIKE]", itineraryInstruction.section.bikeSharingSystemName);
                }
                break;
            // Same filling as TAKE_SHARED_BIKE, using the drop template instead.
            case "DROP_SHARED_BIKE":
                readableString = context.getString(R.string.gv_navigation_shared_bike_drop);
                if (html)
                {
                    String bikeSharingSystemName = "<b>" + itineraryInstruction.section.bikeSharingSystemName + "</b>";
                    readableString = readableString.replace("[SHARED_BIKE]", bikeSharingSystemName);
                }
                else
                {
                    readableString = readableString.replace("[SHARED_BIKE]", itineraryInstruction.section.bikeSharingSystemName);
                }
                break;
            case "LEAVE_PUBLIC_TRANSPORT":
                readableString = context.getString(R.string.gv_navigation_public_transport_leave);
                break;
            case "ELEVATOR":
                readableString = context.getString(R.string.gv_navigation_elevator);
                break;
            case "CROSSING":
                readableString = context.getString(R.string.gv_navigation_crossing);
                break;
            case "TURN_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_left);
                break;
            case "TURN_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_right);
                break;
            case "TURN_SLIGHT_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_slight_left);
                break;
            case "TURN_SLIGHT_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_slight_right);
                break;
            case "TURN_SHARP_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_sharp_left);
                break;
            case "TURN_SHARP_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_sharp_right);
                break;
            // The exit number is passed twice: first as the quantity that selects the locale's
            // plural form, then as the format argument. For ROUND_ABOUT_EXIT_3 both are 3. Only
            // exits 1 to 9 have cases.
            case "ROUND_ABOUT_EXIT_1":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        1, 1);
                break;
            case "ROUND_ABOUT_EXIT_2":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        2, 2);
                break;
            case "ROUND_ABOUT_EXIT_3":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        3, 3);
                break;
            case "ROUND_ABOUT_EXIT_4":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        4, 4);
                break;
            case "ROUND_ABOUT_EXIT_5":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        5, 5);
                break;
            case "ROUND_ABOUT_EXIT_6":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        6, 6);
                break;
            case "ROUND_ABOUT_EXIT_7":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        7, 7);
                break;
            case "ROUND_ABOUT_EXIT_8":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        8, 8);
                break;
            case "ROUND_ABOUT_EXIT_9":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit,
                        9, 9);
                break;
            // HEAD_ON shares GO_STRAIGHT's text, but only GO_STRAIGHT gets the "straight forward"
            // wording in addStreet when there is no road name.
            case "HEAD_ON":
                readableString = context.getString(R.string.gv_navigation_go_straight);
                break;
            case "GO_STRAIGHT":
                readableString = context.getString(R.string.gv_navigation_go_straight);
                break;
            case "U_TURN":
                readableString = context.getString(R.string.gv_navigation_u_turn);
                break;
            case "UNKNOWN":
                readableString = context.getString(R.string.gv_navigation_unknown_direction);
                break;
            case "REACH_VIA_LOCATION":
                readableString = context.getString(R.string.gv_navigation_reach_via_location);
                break;
            case "ENTER_AGAINST_ALLOWED_DIRECTION":
                readableString = context.getString(R.string.gv_navigation_enter_against_allowed_direction);
                break;
            case "REACHED_YOUR_DESTINATION":
                readableString = context.getString(R.string.gv_navigation_reached_destination);
                break;
            case "REACHED_THE_STATION":
                readableString = context.getString(R.string.gv_navigation_reached_destination_station);
                break;
        }
        // Adding the name of the street and some information
        readableString = addStreet(context, itineraryInstruction, readableString, html);
        return readableString;
    }

    /**
     * Resolves the [ON] marker against the road label from getRoadName and returns the finished
     * sentence; after this call no [ON] marker is left in the text.
     */
    private static String addStreet(Context context,
                                    ItineraryInstruction itineraryInstruction, String readableString, boolean html)
    {
        // Road name
        String roadName = getRoadName(context, itineraryInstruction);

        if (!Strings.isNullOrEmpty(roadName))
        {
            // A road name is added only when the template has an [ON] slot; templates without one
            // ignore the road entirely.
            if (readableString.contains("[ON]"))
            {
                // The plain form turns hyphens into spaces, so "Main-Street" reads "Main Street";
                // the HTML form keeps the name as is inside <b> tags.
                readableString = readableString.replace("[ON]", context.getString(R.string.gv_navigation_on))
                        + " "
                        + (html ? "<b>" + roadName + "</b>" : roadName.replace("-", " "));
            }
        }
        else
        {
            // No street name
            if (itineraryInstruction.type.equals("GO_STRAIGHT"))
            {
                // With no road name, GO_STRAIGHT still reads as a full sentence by filling [ON]
                // with the "straight forward" wording.
                readableString = readableString.replace("[ON]", context.getString(R.string.gv_navigation_straight_forward));
            }
            else
            {
                readableString = readableString.replace("[ON]", "");
            }
        }
        return readableString;
    }

    /**
     * Returns the instruction's road name when it is set. Otherwise, for ten road types such as
     * CYCLEWAY, FOOTWAY or STEPS, it returns a readable road-type label. In every other case the
     * original null or empty name is returned, and callers test the result with
     * Strings.isNullOrEmpty. roadType must be non-null whenever roadName is null or empty, because
     * equals is called on it.
     */
    public static String getRoadName(Context context, ItineraryInstruction itineraryInstruction)
    {
        if (Strings.isNullOrEmpty(itineraryInstruction.roadName))
        {
            if ((itineraryInstruction.roadType.equals("CYCLEWAY"))
                    || (itineraryInstruction.roadType.equals("LANE"))
                    || (itineraryInstruction.roadType.equals("GREENWAY"))
                    || (itineraryInstruction.roadType.equals("OPPOSITE"))
                    || (itineraryInstruction.roadType.equals("SHAREBUSWAY"))
                    || (itineraryInstruction.roadType.equals("PEDESTRIAN"))
                    || (itineraryInstruction.roadType.equals("FOOTWAY"))
                    || (itineraryInstruction.roadType.equals("LIVINGSTREET"))
                    || (itineraryInstruction.roadType.equals("ZONE30"))
                    || (itineraryInstruction.roadType.equals("STEPS"))
                    )
            {
                return ItineraryInstructionRoadTypeUtils.toReadableString(context, itineraryInstruction.roadType);
            }
        }
        // May be null or "" here, either when no name was set and the road type is outside the
        // list, or when the name is empty.
        return itineraryInstruction.roadName;
    }

}
