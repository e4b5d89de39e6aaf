/*
 * Road types are strings from a fixed list of seventeen names, each mapped to a localized label
 * and an icon. fromString only checks membership and returns its input unchanged, with no aliases.
 * Both switches cover every listed name, so they throw only for strings fromString would also
 * reject. Labels and icons group the names differently, so two roads with the same label can show
 * different icons.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionRoadTypeUtils {
    static List<String> values;

    public static List<String> values() {
        if (values == null) {
            // Order is not used by any method here; only membership matters.
            values = Arrays.asList( "CYCLEWAY", "LANE", "GREENWAY", "OPPOSITE", "SHAREBUSWAY", "PEDESTRIAN", "FOOTWAY", "LIVINGSTREET", "ZONE30", "STEPS", "FERRY", "SERVICE", "PRIMARY", "SECONDARY", "TERTIARY", "RESIDENTIAL", "NONE");
        }
        return values;
    }


    static public String toReadableString(Context context, String roadType) {
        switch (roadType) {
            case "CYCLEWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_cycleway);
            case "LANE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_lane);
            case "GREENWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_greenway);
            case "OPPOSITE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_opposite);
            case "SHAREBUSWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_bus);
            case "PEDESTRIAN":
            case "FOOTWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_pedestrians);
            case "LIVINGSTREET":
            // ZONE30 and RESIDENTIAL share the living-street label even though their icons differ:
            // ZONE30 has its own icon and RESIDENTIAL gets the transparent shape.
            case "ZONE30":
            case "RESIDENTIAL":
                return context.getString(R.string.gv_itinerary_instruction_road_type_livingstreet);
            case "STEPS":
                return context.getString(R.string.gv_itinerary_instruction_road_type_steps);
            case "FERRY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_ferry);
            // SERVICE shares the tertiary label but has its own shared-with-cars icon, while
            // TERTIARY's icon is the dangerous one used for primary and secondary.
            case "TERTIARY":
            case "SERVICE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_tertiary);
            case "PRIMARY":
            case "SECONDARY":
            // NONE is labelled like a primary road, yet its icon is the transparent shape.
            case "NONE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_primary);
            default:
                throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not readable (missing " + roadType + ")");
        }
    }

    /**
     * Exact, case-sensitive match: "cycleway" throws, "CYCLEWAY" comes back as is.
     */
    static public String fromString(String xmlValue) {
        if (values().contains(xmlValue))
            return xmlValue;
        else
            throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not parsable (missing " + xmlValue + ")");
    }

    /**
     * A null argument makes the string switch throw NullPointerException, as with every switch in
     * these classes.
     */
    static public int getResourceDrawable(String instructionRoadType) {
        switch (instructionRoadType) {
            case "CYCLEWAY":
                return R.drawable.gv_ic_road_type_cycleway;
            case "LANE":
                return R.drawable.gv_ic_road_type_lane;
            case "GREENWAY":
                return R.drawable.gv_ic_road_type_greenway;
            case "OPPOSITE":
                return R.drawable.gv_ic_road_type_opposite;
            case "SHAREBUSWAY":
                return R.drawable.gv_ic_road_type_shared_with_bus;
            case "PEDESTRIAN":
            case "FOOTWAY":
                return R.drawable.gv_ic_road_type_pedestrian;
            case "LIVINGSTREET":
                return R.drawable.gv_ic_road_type_livingstreet;
            case "ZONE30":
                return R.drawable.gv_ic_road_type_zone30;
            case "STEPS":
                return R.drawable.gv_ic_road_type_steps;
            case "FERRY":
                return R.drawable.gv_ic_road_type_ferry;
            case "SERVICE":
                return R.drawable.gv_ic_road_type_shared_with_cars;
            case "PRIMARY":
            case "SECONDARY":
            case "TERTIARY":
                return R.drawable.gv_ic_road_type_shared_with_cars_dangerous;
            case "NONE":
            case "RESIDENTIAL":
                // NONE and RESIDENTIAL share gv_shape_transparent rather than a road icon, so
                // every listed name still yields a resource id.
                return R.drawable.gv_shape_transparent;
            default:
                throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not drawable (missing " + instructionRoadType + ")");
        }
    }
}
