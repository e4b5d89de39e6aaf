/*
 * Bike profiles are plain strings, "BEGINNER", "MEDIAN" and "EXPERT", each mapped here to a
 * localized label, an icon and an average speed. values() fixes their order, and both ordinal and
 * toReadableStringArray follow it, so label i matches the profile whose ordinal is i. Unknown
 * names fall back to median for icon and speed but make toReadableString throw
 * IllegalArgumentException.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItineraryBikeProfileUtils {
    static List<String> values;

    public static List<String> values() {
        // Built on first call and then shared; Arrays.asList returns a fixed-size list, so callers
        // cannot add or remove entries.
        if (values == null) {
            values = Arrays.asList( "BEGINNER", "MEDIAN", "EXPERT");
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

    static public int getResourceDrawable(String bikeProfile) {
        switch (bikeProfile) {
            // Placing default first lets it fall through to the MEDIAN case, so any unrecognised
            // name gets the median icon.
            default:
            case "MEDIAN":
                return R.drawable.gv_ic_bike_profile_median;
            case "BEGINNER":
                return R.drawable.gv_ic_bike_profile_beginner;
            case "EXPERT":
                return R.drawable.gv_ic_bike_profile_expert;
        }
    }

    static public String toReadableString(Context context, String bikeProfile) {
        switch (bikeProfile) {
            case "BEGINNER":
                return context.getString(R.string.gv_itinerary_bike_profile_beginner);
            case "MEDIAN":
                return context.getString(R.string.gv_itinerary_bike_profile_median);
            case "EXPERT":
                return context.getString(R.string.gv_itinerary_bike_profile_expert);
            default:
                throw new IllegalArgumentException("Some ItineraryBikeProfile is not readable (missing " + bikeProfile + ")");
        }
    }

    /**
     * Returns -1 for a name outside values().
     */
    static public int ordinal(String bikeProfile) {
        return values().indexOf(bikeProfile);
    }

    static public double getAverageSpeed(String bikeProfile) {
        switch (bikeProfile) {
            case "MEDIAN": return 16;
            case "BEGINNER": return 13;
            case "EXPERT": return 20;
            default: return 16;
        }
    }
}
