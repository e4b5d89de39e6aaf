/*
 * Parses a pedestrian details object into ItinerarySectionPedestrianDetails: summary, average
 * speed, vertical gain, road distances, elevations and instructions. A JSON null yields null.
 * Nested values go through the same road-distance, elevation and instruction adapters that the
 * bike details adapter uses, held here in static fields. The keys read are those of the bike
 * details adapter minus profile, bikeType and bikeStations. They match the fields that
 * ItinerarySectionGsonAdapter copies when it turns a PEDESTRIAN section's bike details into
 * pedestrian details.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionPedestrianDetails;

import java.io.IOException;

public class ItinerarySectionPedestrianDetailsGsonAdapter extends TypeAdapter<ItinerarySectionPedestrianDetails> {

    private static ItinerarySectionPedestrianDetailsGsonAdapter instance = null;

    public static ItinerarySectionPedestrianDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionPedestrianDetailsGsonAdapter();
        }
        return instance;
    }

    private static final RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static final ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter.getInstance();
    private static final ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter.getInstance();

    @Override
    public ItinerarySectionPedestrianDetails read(JsonReader reader) throws IOException {

        // The null check comes first because beginObject would fail on a null token; skipValue
        // consumes the null so the caller's stream stays aligned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        final ItinerarySectionPedestrianDetails pedestrianDetails = new ItinerarySectionPedestrianDetails();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                // The payload key direction maps to summary in the model.
                case "direction" :
                    pedestrianDetails.summary = GsonTypeAdapterUtils.getString(reader);
                    break;
                case "averageSpeed" :
                    pedestrianDetails.averageSpeed = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "distances" :
                    pedestrianDetails.distances = roadTypeDistancesGsonAdapter.read(reader);
                    break;
                case "verticalGain" :
                    pedestrianDetails.verticalGain = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "elevations" :
                    pedestrianDetails.elevations = itineraryElevationListGsonAdapter.read(reader);
                    break;
                case "instructions" :
                    pedestrianDetails.instructions = itineraryInstructionListGsonAdapter.read(reader);
                    break;
                // Any other key, including bike-only keys such as bikeType, is skipped along with
                // its whole value.
                default :
                    reader.skipValue();
                    break;
            }
        }
        // After endObject the reader sits past this object, ready for the caller's next key.
        reader.endObject();
        return pedestrianDetails;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionPedestrianDetails pedestrianDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

}
