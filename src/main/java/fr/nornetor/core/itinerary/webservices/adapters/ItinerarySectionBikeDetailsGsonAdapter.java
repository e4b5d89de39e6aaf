/*
 * Parses the details object of an itinerary section into ItinerarySectionBikeDetails, streaming
 * its keys one at a time. Scalar fields are read through GsonTypeAdapterUtils, and the bike type
 * string is mapped by ItineraryBikeTypePayloadUtils. Nested values (road distances, bike stations,
 * elevations, instructions) are delegated to their own shared adapters held in static fields.
 * ItinerarySectionGsonAdapter calls this adapter for each section's details key and then links the
 * parsed elevations and instructions back to the section.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.webservices.utils.ItineraryBikeTypePayloadUtils;

import java.io.IOException;

public class ItinerarySectionBikeDetailsGsonAdapter extends TypeAdapter<ItinerarySectionBikeDetails> {

    private static ItinerarySectionBikeDetailsGsonAdapter instance = null;

    public static ItinerarySectionBikeDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionBikeDetailsGsonAdapter();
        }
        return instance;
    }

    private static final RoadTypeDistancesGsonAdapter roadTypeDistancesGsonAdapter = RoadTypeDistancesGsonAdapter.getInstance();
    private static final ItineraryBikeStationsGsonAdapter itineraryBikeStationsGsonAdapter = ItineraryBikeStationsGsonAdapter.getInstance();
    private static final ItineraryElevationListGsonAdapter itineraryElevationListGsonAdapter = ItineraryElevationListGsonAdapter.getInstance();
    private static final ItineraryInstructionListGsonAdapter itineraryInstructionListGsonAdapter = ItineraryInstructionListGsonAdapter.getInstance();

    @Override
    public ItinerarySectionBikeDetails read(JsonReader reader) throws IOException {

        // A JSON null must be consumed with skipValue so the reader moves past it. The method then
        // returns null, and the caller sees no details.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        final ItinerarySectionBikeDetails bikeDetails = new ItinerarySectionBikeDetails();
        reader.beginObject();
        // Keys may arrive in any order. Each key is matched in the switch, and its value is fully
        // consumed before the next nextName call, so every branch must read or skip exactly one
        // value.
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                // The JSON and model names differ here: the key direction fills summary, and the
                // key profile fills bikeProfile.
                case "direction" :
                    bikeDetails.summary = GsonTypeAdapterUtils.getString(reader);
                    break;
                case "profile" :
                    bikeDetails.bikeProfile = GsonTypeAdapterUtils.getString(reader);
                    break;
                case "averageSpeed" :
                    bikeDetails.averageSpeed = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "bikeType" :
                    bikeDetails.bikeType = ItineraryBikeTypePayloadUtils.fromPayload(GsonTypeAdapterUtils.getString(reader));
                    break;
                case "distances" :
                    bikeDetails.distances = roadTypeDistancesGsonAdapter.read(reader);
                    break;
                case "verticalGain" :
                    bikeDetails.verticalGain = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "bikeStations" :
                    bikeDetails.bikeStations = itineraryBikeStationsGsonAdapter.read(reader);
                    break;
                case "elevations" :
                    bikeDetails.elevations = itineraryElevationListGsonAdapter.read(reader);
                    break;
                case "instructions" :
                    bikeDetails.instructions = itineraryInstructionListGsonAdapter.read(reader);
                    break;
                // Unknown keys are skipped along with their whole value, nested objects included,
                // so extra fields in the payload do not break parsing.
                default :
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return bikeDetails;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionBikeDetails bikeDetails) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

}
