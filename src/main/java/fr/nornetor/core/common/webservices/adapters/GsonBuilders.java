/*
 * Builds one Gson instance on the first request, registering the project's type adapters for
 * dates, GeoPoint, itinerary objects and several itinerary lists. Every later call returns that
 * same instance. Callers share this configured Gson instead of each building their own, so a new
 * serialized type needs its adapter registered here before create runs.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.RoadTypeDistances;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationFromToGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryBikeStationsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryEBikeEnergiesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryElevationListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryInstructionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItineraryRequestGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionBikeDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionEnergyGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionListGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.ItinerarySectionPedestrianDetailsGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.RoadTypeDistancesGsonAdapter;
import fr.nornetor.core.itinerary.webservices.adapters.WaypointGsonAdapter;

import java.util.ArrayList;
import java.util.Date;

public class GsonBuilders {

    /**
     * Stays null until the first getInstance call. It is package-private, so other classes in this
     * package can read or replace it.
     */
    static Gson gson = null;

    public static Gson getInstance() {
        // The builder runs only on the first call, and later calls return the cached instance.
        // Every adapter must therefore be registered inside this block.
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();

            // Dates and GeoPoints go through their own adapters. A GeoPoint field is therefore
            // written as one latitude;longitude string, not as an object with three numeric
            // fields.
            gsonBuilder.registerTypeAdapter(Date.class,
                    DateGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(GeoPoint.class,
                    GeoPointGsonConverter.getInstance());
            // Registering by TypeToken keys the adapter to the exact parameterized type
            // ArrayList<ItineraryElevation>. Gson uses it only for values declared with that type,
            // not for a plain List or for another element type.
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItineraryElevation>>() {
                    }.getType(),
                    ItineraryElevationListGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItineraryInstruction>>() {
                    }.getType(),
                    ItineraryInstructionListGsonAdapter.getInstance());

            // Itinerary module adapters
            gsonBuilder.registerTypeAdapter(Itinerary.class,
                    ItineraryGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStationFromTo.class,
                    ItineraryBikeStationFromToGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryBikeStations.class,
                    ItineraryBikeStationsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryEBikeEnergies.class,
                    ItineraryEBikeEnergiesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItineraryRequest.class,
                    ItineraryRequestGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySection.class,
                    ItinerarySectionGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionBikeDetails.class,
                    ItinerarySectionBikeDetailsGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionEnergy.class,
                    ItinerarySectionEnergyGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(ItinerarySectionPedestrianDetails.class,
                    ItinerarySectionPedestrianDetailsGsonAdapter.getInstance());
            // The same exact-type rule applies as for the other list registrations. Only
            // ArrayList<ItinerarySection> declarations get this adapter, while a single
            // ItinerarySection uses the adapter registered just above.
            gsonBuilder.registerTypeAdapter(new TypeToken<ArrayList<ItinerarySection>>() {
                    }.getType(),
                    ItinerarySectionListGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(RoadTypeDistances.class,
                    RoadTypeDistancesGsonAdapter.getInstance());
            gsonBuilder.registerTypeAdapter(Waypoint.class,
                    WaypointGsonAdapter.getInstance());

            // create copies the builder's registrations into an immutable Gson, and the builder is
            // then dropped. Nothing registered after this point would reach the shared instance.
            gson = gsonBuilder.create();
        }
        return gson;
    }

}
