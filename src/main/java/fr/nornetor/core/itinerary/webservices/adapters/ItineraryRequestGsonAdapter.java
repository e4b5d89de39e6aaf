/*
 * Serializes an itinerary request into one JSON object for a web-service call. The object holds
 * two dates converted through DatePayload, an array of waypoints, an array of transport mode
 * strings, and then the nested bike and navigation detail objects. Each nested value is written by
 * its own shared adapter, and those adapters are fetched once, when this class is initialized. The
 * adapter itself is created lazily and the same instance is reused afterwards.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.DateGsonAdapter;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.io.IOException;

public class ItineraryRequestGsonAdapter extends TypeAdapter<ItineraryRequest> {

    /**
     * Filled on the first getInstance call; every later call returns this same adapter object.
     */
    private static ItineraryRequestGsonAdapter instance = null;

    public static ItineraryRequestGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestGsonAdapter();
        }
        return instance;
    }

    private static final DateGsonAdapter dateGsonAdapter = DateGsonAdapter.getInstance();
    /**
     * Helper adapters are taken once at class initialization and reused for each write, so nested
     * values go through the same singleton instances that other callers get.
     */
    private static final WaypointGsonAdapter waypointGsonAdapter = WaypointGsonAdapter.getInstance();
    private static final ItineraryRequestBikeDetailsGsonAdapter itineraryRequestBikeDetailsGsonAdapter = ItineraryRequestBikeDetailsGsonAdapter.getInstance();
    private static final ItineraryRequestNavigationDetailsGsonAdapter itineraryRequestNavigationDetailsGsonAdapter = ItineraryRequestNavigationDetailsGsonAdapter.getInstance();

    @Override
    public ItineraryRequest read(JsonReader reader) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter writer, ItineraryRequest request) throws IOException {

        // A null request becomes a JSON null instead of an object, so callers can serialize an
        // absent request without checking for null first.
        if (request == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();

        // Both date keys are always written, arrival first, with each date converted by
        // DatePayload.fromDate before it is emitted.
        writer.name("datetimeOfArrival").value(DatePayload.fromDate(request.dateOfArrival));
        writer.name("datetimeOfDeparture").value(DatePayload.fromDate(request.dateOfDeparture));

        writer.name("waypoints");
        writer.beginArray();
        // A null waypoint list still gives an empty array rather than a missing key or a null.
        // Each element is handed to the waypoint adapter, which writes one value per waypoint.
        if (request.waypoints != null) {
            for (Waypoint waypoint : request.waypoints) {
                waypointGsonAdapter.write(writer, waypoint);
            }
        }
        writer.endArray();

        writer.name("transportModes");
        writer.beginArray();
        // Transport modes follow the same rule: a null list gives [], and otherwise each mode is
        // written as a JSON string in list order.
        if (request.transportModes != null) {
            for (String transportMode : request.transportModes) {
                writer.value(transportMode);
            }
        }
        writer.endArray();

        // The key name must be written before delegating, because the nested adapter writes only a
        // value. A null bikeDetails is passed through, and the detail adapter decides what to
        // write for it.
        writer.name("bikeDetails");
        itineraryRequestBikeDetailsGsonAdapter.write(writer, request.bikeDetails);

        writer.name("navigationDetails");
        itineraryRequestNavigationDetailsGsonAdapter.write(writer, request.navigationDetails);

        writer.endObject();
    }

}
