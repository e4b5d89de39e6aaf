/*
 * Builds an ItinerarySection from one JSON section object, then derives further state from what
 * was read. Scalar keys are read directly, dates go through DatePayload, and the encoded geometry
 * goes through PolylineUtils. Waypoints, e-bike energies and details are read by shared adapters.
 * After the object closes, the method computes bounds from the geometry, moves the details of
 * pedestrian sections into pedestrianDetails, and fills in a bike sharing name.
 * ItinerarySectionListGsonAdapter calls this method once per array element and relies on
 * transportMode and the details being set here.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;
import fr.nornetor.core.itinerary.webservices.utils.PolylineUtils;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class ItinerarySectionGsonAdapter extends TypeAdapter<ItinerarySection> {

    private static ItinerarySectionGsonAdapter instance = null;

    public static ItinerarySectionGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionGsonAdapter();
        }
        return instance;
    }

    private static final WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    private static final ItineraryEBikeEnergiesGsonAdapter itineraryEBikeEnergiesGsonAdapter = ItineraryEBikeEnergiesGsonAdapter.getInstance();
    private static final ItinerarySectionBikeDetailsGsonAdapter itinerarySectionBikeDetailsGsonAdapter = ItinerarySectionBikeDetailsGsonAdapter.getInstance();
    private static final ItinerarySectionPedestrianDetailsGsonAdapter itinerarySectionPedestrianDetailsGsonAdapter = ItinerarySectionPedestrianDetailsGsonAdapter.getInstance();

    @Override
    public ItinerarySection read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        final ItinerarySection section = new ItinerarySection();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "duration":
                    section.duration = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "transportMode":
                    section.transportMode = GsonTypeAdapterUtils.getString(reader);
                    break;
                // The JSON keys say datetime while the fields say date; DatePayload.toDate turns
                // each string into the stored date.
                case "estimatedDatetimeOfDeparture":
                    section.estimatedDateOfDeparture = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
                    break;
                case "estimatedDatetimeOfArrival":
                    section.estimatedDateOfArrival = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
                    break;
                // The geometry arrives as a single string that PolylineUtils.decode turns into the
                // stored geometry, which the bounds step below then reads.
                case "geometry":
                    section.geometry = PolylineUtils.decode(GsonTypeAdapterUtils.getString(reader));
                    break;
                case "waypoints":
                    section.waypoints = waypointListGsonAdapter.read(reader);
                    break;
                case "waypointsIndices":
                    section.indicesOfWaypointsInGeometry = GsonTypeAdapterUtils.getIntArray(reader);
                    break;
                // The eBikeDetails key fills eBikeEnergies, not bikeDetails; bike details come
                // from the details key below.
                case "eBikeDetails":
                    section.eBikeEnergies = itineraryEBikeEnergiesGsonAdapter.read(reader);
                    break;
                // details is parsed as bike details whatever the transport mode; pedestrian
                // sections are converted after the loop. The sharing system name is copied only
                // when the stations block carries a non-empty one.
                case "details":
                    section.bikeDetails = itinerarySectionBikeDetailsGsonAdapter.read(reader);
                    if(section.bikeDetails != null && section.bikeDetails.bikeStations != null
                            && !Strings.isNullOrEmpty(section.bikeDetails.bikeStations.bikeSharingSystemName)){
                        section.bikeSharingSystemName = section.bikeDetails.bikeStations.bikeSharingSystemName;
                    }
                    // Gestion des élévations
                    if(section.bikeDetails != null && section.bikeDetails.elevations != null) {
                        // Each elevation and instruction gets a back-reference to this section.
                        // The pedestrian conversion moves these same lists, so the links still
                        // hold after it.
                        for(ItineraryElevation itineraryElevation : section.bikeDetails.elevations) {
                            itineraryElevation.section = section;
                        }
                    }
                    // Gestion des instructions
                    if(section.bikeDetails != null && section.bikeDetails.instructions != null) {
                        for(ItineraryInstruction itineraryInstruction : section.bikeDetails.instructions) {
                            itineraryInstruction.section = section;
                        }
                    }
                    break;
                default :
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Compute bounds of section
        if (section.geometry != null) {
            section.bounds = new Bounds(section.geometry);
        }

        // transportMode must be set by this point, because equals is called on it. For a
        // PEDESTRIAN section the details are copied field by field into a new pedestrian object
        // and bikeDetails is cleared. bikeType, bikeProfile and bikeStations are not carried over.
        if(section.transportMode.equals("PEDESTRIAN") && section.bikeDetails != null) {
            section.pedestrianDetails = new ItinerarySectionPedestrianDetails();
            section.pedestrianDetails.instructions = section.bikeDetails.instructions;
            section.pedestrianDetails.elevations = section.bikeDetails.elevations;
            section.pedestrianDetails.distances = section.bikeDetails.distances;
            section.pedestrianDetails.averageSpeed = section.bikeDetails.averageSpeed;
            section.pedestrianDetails.summary = section.bikeDetails.summary;
            section.pedestrianDetails.verticalGain = section.bikeDetails.verticalGain;
            section.bikeDetails = null;
        }

        // A section with no name copied from the bike stations above gets the generic label.
        section.bikeSharingSystemName = !Strings.isNullOrEmpty(section.bikeSharingSystemName) ? section.bikeSharingSystemName : "v\u00e9lo en libre service";
        return section;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySection section) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

}
