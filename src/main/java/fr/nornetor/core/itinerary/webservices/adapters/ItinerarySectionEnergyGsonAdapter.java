/*
 * Parses an energy object into ItinerarySectionEnergy: duration, calories and assistance are read
 * as integers and battery as a decimal. A JSON null yields null. Keys that are not listed are
 * skipped, and fields absent from the payload keep whatever a freshly built object holds.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItinerarySectionEnergy;

import java.io.IOException;

public class ItinerarySectionEnergyGsonAdapter extends TypeAdapter<ItinerarySectionEnergy>{

    private static ItinerarySectionEnergyGsonAdapter instance = null;

    public static ItinerarySectionEnergyGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItinerarySectionEnergyGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItinerarySectionEnergy read(JsonReader reader) throws IOException {
        // Peeking before beginObject lets a null value be consumed and returned as null, instead
        // of beginObject failing on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ItinerarySectionEnergy itinerarySectionEnergy = new ItinerarySectionEnergy();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "duration" :
                    itinerarySectionEnergy.duration = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "calories":
                    itinerarySectionEnergy.calories = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "assistance":
                    itinerarySectionEnergy.assistance = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "battery":
                    // battery is the only key read as a double; the other three are read as ints.
                    itinerarySectionEnergy.battery = GsonTypeAdapterUtils.getDouble(reader);
                    break;
                default :
                    reader.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace, which leaves the reader on the token after this
        // object for the caller.
        reader.endObject();
        return itinerarySectionEnergy;
    }

    @Override
    public void write(JsonWriter writer, ItinerarySectionEnergy eBikeEnergy) throws IOException {
        throw new IOException("Not implemented yet !");
    }

}
