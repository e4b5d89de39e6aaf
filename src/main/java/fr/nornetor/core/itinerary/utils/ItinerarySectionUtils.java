package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.List;

/**
 * Tool class to browse the data of an {@link ItinerarySection}
 */

public class ItinerarySectionUtils
{
    /*
     * Get the minimum distance from a {@link GeoPoint} to an
     * {@link ItinerarySection}, in meters
     */
    public static double distanceTo(ItinerarySection itinerarySection, GeoPoint p)
    {
        // With no points, or a null geometry, the result stays Double.MAX_VALUE, meaning "no
        // distance" rather than zero.
        double dist, minDist = Double.MAX_VALUE;
        List<GeoPoint> geometry = itinerarySection.geometry;
        if (geometry != null)
        {
            for (GeoPoint gp : itinerarySection.geometry)
            {
                dist = gp.distanceTo(p);
                if (dist < minDist)
                {
                    minDist = dist;
                }
            }
        }
        return minDist;
    }
}
