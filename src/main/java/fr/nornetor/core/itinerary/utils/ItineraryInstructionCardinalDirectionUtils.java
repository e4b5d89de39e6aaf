/*
 * Compass directions arrive as short codes or full names; fromString turns both into one canonical
 * camel-case name and toReadableString turns that name into a localized label. toReadableString
 * accepts only the eight canonical names and throws IllegalArgumentException otherwise, so codes
 * such as "NE" must pass through fromString first.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionCardinalDirectionUtils {
    static List<String> values;

    public static List<String> values() {
        if (values == null) {
            // Alphabetical, not clockwise; the code here only tests membership, never position.
            values = Arrays.asList( "East", "North", "NorthEast", "NorthWest", "South", "SouthEast", "SouthWest", "West");
        }
        return values;
    }

    /**
     * Case order differs from values() but covers all eight names, so nothing returned by
     * fromString reaches the exception.
     */
    static public String toReadableString(Context context, String cardinalDirection) {
        switch (cardinalDirection) {
            case "North":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north);
            case "East":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_east);
            case "South":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south);
            case "West":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_west);
            case "NorthEast":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_east);
            case "SouthEast":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_east);
            case "NorthWest":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_west);
            case "SouthWest":
                return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_west);
            default:
                throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not readable (missing " + cardinalDirection + ")");
        }
    }

    /**
     * Example: "NE" gives "NorthEast"; "NorthEast" itself reaches the default branch and comes
     * back unchanged, so parsing twice is harmless; "ne" or "North-East" throws because matching
     * is exact and case-sensitive.
     */
    static public String fromString(String xmlValue) {
        switch (xmlValue) {
            case "N":
                return "North";
            case "S":
                return "South";
            case "E":
                return "East";
            case "W":
                return "West";
            case "NE":
                return "NorthEast";
            case "NW":
                return "NorthWest";
            case "SE":
                return "SouthEast";
            case "SW":
                return "SouthWest";
            default:
                // Only values already in canonical form are returned as-is; any other string is
                // rejected rather than defaulted.
                if (values().contains(xmlValue))
                    return xmlValue;
                else
                    throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not parsable (missing " + xmlValue + ")");
        }
    }
}
