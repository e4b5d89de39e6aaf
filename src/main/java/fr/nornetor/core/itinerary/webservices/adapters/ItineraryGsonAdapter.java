/*
 * Reads one itinerary JSON object into an Itinerary, handing distances, waypoints and sections to
 * their shared adapters and parsing the two datetimes through DatePayload. After the object is
 * closed, each section gets a back reference to its itinerary. The itinerary bounds are then built
 * by merging the section bounds, so sections must be fully parsed before this post-pass.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.common.webservices.payloads.DatePayload;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.io.IOException;

public class ItineraryGsonAdapter extends TypeAdapter<Itinerary> {

    private static ItineraryGsonAdapter instance;
    /**
     * The nested adapters are fetched once at class load and reused for every itinerary read.
     */
    private static RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static WaypointListGsonAdapter waypointListGsonAdapter = WaypointListGsonAdapter.getInstance();
    private static ItinerarySectionListGsonAdapter itinerarySectionListGsonAdapter = ItinerarySectionListGsonAdapter.getInstance();

    public static ItineraryGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryGsonAdapter();
        }
        return instance;
    }

    @Override
    public Itinerary read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        Itinerary result = new Itinerary();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "title":
                    // The title key fills the type field.
                    result.type = GsonTypeAdapterUtils.getString(reader);
                    break;
                case "estimatedDatetimeOfDeparture":
                    // Departure and arrival arrive as strings and are converted to dates with
                    // DatePayload.toDate.
                    result.estimatedDateOfDeparture = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
                    break;
                case "estimatedDatetimeOfArrival":
                    result.estimatedDateOfArrival = DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
                    break;
                case "duration":
                    result.duration = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "distances":
                    result.distances = roadTypeDistancesGsonAdapter.read(reader);
                    break;
                case "waypoints":
                    result.waypoints = waypointListGsonAdapter.read(reader);
                    break;
                case "sections":
                    result.sections = itinerarySectionListGsonAdapter.read(reader);
                    break;
                case "id":
                    result.id = GsonTypeAdapterUtils.getString(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();

        // Runs after endObject because sections may appear anywhere among the keys, and the loop
        // needs the complete list.
        for (ItinerarySection section : result.sections) {
            section.itinerary = result;
            // Bounds are created at the first section, so an itinerary with no sections gets no
            // new Bounds here; sections whose bounds are null add nothing.
            if (result.bounds == null) {
                result.bounds = new Bounds();
            }
            if (section.bounds != null) {
                result.bounds.addBounds(section.bounds);
            }
        }

        return result;
    }

    @Override
    public void write(JsonWriter writer, Itinerary value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
