/*
 * Maps an itinerary type code to its localized label through a switch over seven known codes; any
 * other code throws IllegalArgumentException naming the value.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

/**
 * Tool class to format an itinerary type into a readable {@link String}
 */

public class ItineraryTypeUtils
{
    /**
     * Format an itinerary type into a user readable {@link String}
     */
    public static String toReadableString(Context context, String itineraryType)
    {
        // A null type makes the switch throw NullPointerException before any case is tested.
        switch (itineraryType)
        {
            case "DIRECT":
                return context.getString(R.string.gv_itinerary_type_direct);
            case "BIS":
                return context.getString(R.string.gv_itinerary_type_bis);
            case "VISIT":
                return context.getString(R.string.gv_itinerary_type_visit);
            case "RIDE":
                return context.getString(R.string.gv_itinerary_type_ride);
            case "SAFER":
                return context.getString(R.string.gv_itinerary_type_safer);
            case "FASTER":
                return context.getString(R.string.gv_itinerary_type_faster);
            case "RECOMMENDED":
                return context.getString(R.string.gv_itinerary_type_recommended);

            default:
                // Unknown codes fail here instead of producing an empty label, so adding a new
                // itinerary type needs both a case and a string resource.
                throw new IllegalArgumentException("Some ItineraryType is not readable (missing : " + itineraryType + ")");
        }
    }
}
