/*
 * Reads the bike-sharing part of an itinerary: the from and to stations, parsed by the shared
 * ItineraryBikeStationFromToGsonAdapter, and the sharing system name. Unknown keys are ignored.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStations;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class ItineraryBikeStationsGsonAdapter extends TypeAdapter<ItineraryBikeStations> {

    private static ItineraryBikeStationsGsonAdapter instance;
    /**
     * Resolved once when the class loads, so the nested singleton exists before any read runs and
     * is shared by every read.
     */
    private static ItineraryBikeStationFromToGsonAdapter itineraryBikeStationFromToGsonAdapter = ItineraryBikeStationFromToGsonAdapter.getInstance();

    public static ItineraryBikeStationsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryBikeStations read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryBikeStations result = new ItineraryBikeStations();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "from":
                    // The nested adapter consumes the whole sub-object itself, including a JSON
                    // null, so no skip is needed here.
                    result.from = itineraryBikeStationFromToGsonAdapter.read(reader);
                    break;
                case "to":
                    result.to = itineraryBikeStationFromToGsonAdapter.read(reader);
                    break;
                case "bikeSharingSystemName":
                    result.bikeSharingSystemName = GsonTypeAdapterUtils.getString(reader);
                    // A null or empty name is replaced by a fixed default label, so once the key
                    // appears the field is never null or empty; if the key is absent the field
                    // keeps its default.
                    result.bikeSharingSystemName = !Strings.isNullOrEmpty(result.bikeSharingSystemName) ? result.bikeSharingSystemName : "vélo en libre service";
                    break;
                default:
                    // Unrecognized keys are skipped so the object can grow on the server side
                    // without failing the read.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return result;
    }

    @Override
    public void write(JsonWriter writer, ItineraryBikeStations value) throws IOException {
        // Only reading is supported; writing throws a RuntimeException.
        throw new RuntimeException("Not implemented yet !");
    }
}
