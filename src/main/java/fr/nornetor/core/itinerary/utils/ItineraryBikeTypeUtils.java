/*
 * Bike types have two canonical strings, "SHARED" and "REGULAR", and this maps them to labels and
 * icons. fromString folds the aliases "BSS" and "TRADITIONAL" into the canonical names and turns
 * any other text into "REGULAR". toReadableString accepts the same aliases but throws on anything
 * else, while toImageResource only recognises "SHARED", so "BSS" gets the regular icon unless
 * normalised first.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryBikeTypeUtils {
    static List<String> values;

    public static List<String> values() {
        if (values == null) {
            values = Arrays.asList( "SHARED", "REGULAR");
        }
        return values;
    }

    static public String[] toReadableStringArray(Context context) {
        List<String> values = values();
        List<String> stringArray = new ArrayList<>();
        for (String val : values) {
            stringArray.add(toReadableString(context, val));
        }
        return stringArray.toArray(new String[stringArray.size()]);
    }

    /**
     * Example: "BSS" gives "SHARED", "TRADITIONAL" gives "REGULAR", and an unknown "X" also gives
     * "REGULAR".
     */
    static public String fromString(String bikeType) {
        switch (bikeType) {
            case "SHARED":
            case "BSS":
                return "SHARED";
            case "REGULAR":
            case "TRADITIONAL":
                return "REGULAR";
            default:
                return "REGULAR";
        }
    }

    static public String toReadableString(Context context, String bikeType) {
        switch (bikeType) {
            case "SHARED":
            case "BSS":
                return context.getString(R.string.gv_itinerary_bike_type_shared);
            case "REGULAR":
            case "TRADITIONAL":
                return context.getString(R.string.gv_itinerary_bike_type_regular);
            default:
                throw new IllegalArgumentException("Some ItineraryBikeType is not readable (missing " + bikeType + ")");
        }
    }

    /**
     * Looks up the canonical list only, so an alias such as "BSS" yields -1.
     */
    static public int ordinal(String bikeType) {
        return values().indexOf(bikeType);
    }

    static public int toImageResource(String type) {
        switch (type) {
            case "SHARED":
                return R.drawable.gv_ic_biketype_shared;
            case "REGULAR":
            default:
                return R.drawable.gv_ic_biketype_regular;
        }
    }
}
