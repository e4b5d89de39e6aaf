/*
 * Reads a JSON object into ItineraryBikeStationFromTo, taking the selected station as a long and
 * the near stations as a long array. It is used for deserialization only.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryBikeStationFromTo;

import java.io.IOException;

public class ItineraryBikeStationFromToGsonAdapter extends TypeAdapter<ItineraryBikeStationFromTo> {

    private static ItineraryBikeStationFromToGsonAdapter instance;

    /**
     * Lazily creates one shared adapter; other adapters keep the instance in static fields and
     * reuse it for every read.
     */
    public static ItineraryBikeStationFromToGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryBikeStationFromToGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryBikeStationFromTo read(JsonReader reader) throws IOException {
        // A JSON null is consumed and mapped to null so the enclosing reader stays positioned on
        // the next value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryBikeStationFromTo result = new ItineraryBikeStationFromTo();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "selected":
                    result.selected = GsonTypeAdapterUtils.getLong(reader);
                    break;
                case "near":
                    result.near = GsonTypeAdapterUtils.getLongArray(reader);
                    break;
                // Unknown keys are skipped so extra server fields do not break parsing; missing
                // keys leave the fields at their defaults.
                default:
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return result;
    }

    @Override
    public void write(JsonWriter writer, ItineraryBikeStationFromTo value) throws IOException {
        // Only reading is supported; serializing this type through the adapter throws a
        // RuntimeException.
        throw new RuntimeException("Not implemented yet !");
    }
}
