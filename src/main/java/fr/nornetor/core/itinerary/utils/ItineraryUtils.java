package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.engine.GeoLineString;
import fr.nornetor.core.engine.GeoMultiLineString;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool class to browse the data of an {@link fr.nornetor.core.itinerary.Itinerary}
 */
public class ItineraryUtils
{
    public static String getDefaultProfile()
    {
        return "MEDIAN";
    }

    public static String getDefaultType()
    {
        return "SHARED";
    }

    public static int getDefaultAverageSpeed(
            List<String> bikeTypes)
    {
        boolean containsBike = bikeTypes.contains("BIKE");
        boolean containsPedestrian = bikeTypes.contains("PEDESTRIAN");
        // Walking speed is used only when pedestrian is chosen without bike; an empty list or a
        // mix with bike gives 15 km/h.
        return containsPedestrian && !containsBike ? 5 : 15;
    }

    /**
     * For an {@link Itinerary}, get all the {@link ItinerarySection}s
     * and for each of these sections, get all their {@link ItineraryInstruction}
     */
    public static List<ItineraryInstruction> getAllSectionsInstructions(Itinerary itinerary)
    {
        List<ItineraryInstruction> instructions = new ArrayList<>();
        for (ItinerarySection section : itinerary.sections)
        {
            // Bike details take precedence: a section with both kinds contributes only its bike
            // instructions, and a section with neither contributes nothing.
            if (section.bikeDetails != null)
            {
                instructions.addAll(section.bikeDetails.instructions);
            }
            else if (section.pedestrianDetails != null)
            {
                instructions.addAll(section.pedestrianDetails.instructions);
            }
        }
        return instructions;
    }

    /**
     * For an {@link Itinerary}, build a {@link GeoMultiLineString} holding
     * one line per {@link ItinerarySection} that has a geometry
     */
    public static GeoMultiLineString getGeometryAsGeoMultiLineString(
            Itinerary itinerary)
    {
        GeoMultiLineString lines = new GeoMultiLineString();
        for (ItinerarySection section : itinerary.sections)
        {
            if (section.geometry != null)
            {
                GeoLineString line = new GeoLineString();
                line.addAll(section.geometry);
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Get the minimum distance from a {@link GeoPoint} to an
     * {@link Itinerary}, in meters
     */
    public static double distanceToGeoPoint(Itinerary itinerary, GeoPoint p)
    {
        // Sections without geometry report Double.MAX_VALUE and never become the minimum; if every
        // section lacks one, or there are none, Double.MAX_VALUE is returned.
        double dist, minDist = Double.MAX_VALUE;
        for (ItinerarySection section : itinerary.sections)
        {
            dist = ItinerarySectionUtils.distanceTo(section, p);
            if (dist < minDist)
            {
                minDist = dist;
            }
        }
        return minDist;
    }

    /**
     * For an {@link Itinerary}, get the distinct transport modes
     * used by its {@link ItinerarySection}s
     */
    public static List<String> getTransportModes(Itinerary itinerary)
    {
        List<String> transportModes = new ArrayList<>();
        for (ItinerarySection section : itinerary.sections)
        {
            // Keeps first-seen order; a list lookup is fine for the few modes an itinerary uses.
            if ((section.transportMode != null) && (!transportModes.contains(section.transportMode)))
            {
                transportModes.add(section.transportMode);
            }
        }
        return transportModes;
    }

    /**
     * Get the average speed from an {@link Itinerary}.
     *
     * @return an integer representing the average speed that can be found in the itinerary, in km/h. Default is 15
     */
    public static int getBikeAverageSpeed(Itinerary itinerary)
    {
        // The speed of the first bike section is returned; later bike sections are not averaged
        // in.
        for (ItinerarySection section : itinerary.sections)
        {
            if (section.bikeDetails != null)
            {
                return section.bikeDetails.averageSpeed;
            }
        }
        return 15;
    }

    /**
     * For an {@link Itinerary}, get the main directions during the itinerary.
     *
     * @return a {@link String} that can represent the main directions during the itinerary
     */
    public static String getMainDirections(Itinerary itinerary)
    {
        String directions = "";
        for (ItinerarySection section : itinerary.sections)
        {
            if ((section.bikeDetails != null) && (!Strings.isNullOrEmpty(section.bikeDetails.summary)))
            {
                // Each summary gets a leading comma; the first one is cut off at return, e.g.
                // ",A,B" becomes "A,B".
                directions += "," + section.bikeDetails.summary;
            }
            else if ((section.pedestrianDetails != null) && (!Strings.isNullOrEmpty(section.pedestrianDetails.summary)))
            {
                directions += "," + section.pedestrianDetails.summary;
            }
        }
        // An empty string is returned as is, since substring(1) would fail on it.
        return !Strings.isNullOrEmpty(directions) ? directions.substring(1, directions.length()) : directions;
    }

    /**
     * For an {@link Itinerary}, get the bike profile that has been used to compute it
     *
     * @return a {@link String} representing the bike profile of the first section with bike details.
     * Default is MEDIAN
     */
    public static String getBikeProfile(Itinerary itinerary)
    {
        for (ItinerarySection section : itinerary.sections)
        {
            if (section.bikeDetails != null)
            {
                return section.bikeDetails.bikeProfile;
            }
        }
        return "MEDIAN";
    }

    /**
     * For an {@link Itinerary}, get the bike that is used in the {@link ItinerarySection}
     *
     * @return a {@link String} representing the bike type of the first section with bike details.
     * Default is REGULAR
     */
    public static String getBikeType(Itinerary itinerary)
    {
        for (ItinerarySection section : itinerary.sections)
        {
            if (section.bikeDetails != null)
            {
                return section.bikeDetails.bikeType;
            }
        }
        return "REGULAR";
    }

    /**
     * For an {@link Itinerary}, list all the {@link ItinerarySection}s and for each of these sections,
     * get their {@link ItineraryElevation}.
     *
     * @return a {@link List} of {@link ItineraryElevation} representing the entire {@link Itinerary}'s {@link ItineraryElevation}
     */
    public static List<ItineraryElevation> mergeAllSectionsElevations(Itinerary itinerary)
    {
        List<ItineraryElevation> mergedSectionElevations = new ArrayList<>();
        for (ItinerarySection section : itinerary.sections)
        {
            if (section.bikeDetails != null)
            {
                // BIKE section
                mergedSectionElevations.addAll(section.bikeDetails.elevations);

            }
            else if (section.pedestrianDetails != null)
            {
                // PEDESTRIAN section
                mergedSectionElevations.addAll(section.pedestrianDetails.elevations);
            }
        }
        return mergedSectionElevations;
    }

    /**
     * Get the {@link Itinerary} in the given {@link List} depending on its {@link Itinerary#type}
     *
     * @param itineraries      a {@link List} of {@link Itinerary}
     * @param itineraryTypeRef a {@link String} giving the wanted {@link Itinerary#type}
     * @return the chosen {@link Itinerary}, or null otherwise
     */
    public static Itinerary getItineraryFromType(List<Itinerary> itineraries, String itineraryTypeRef)
    {
        for (Itinerary itinerary : itineraries)
        {
            // Calls equals on the itinerary's own type, so a null type there throws; a null
            // reference simply never matches. The first match wins.
            if (itinerary.type.equals(itineraryTypeRef))
            {
                return itinerary;
            }
        }
        return null;
    }
}
