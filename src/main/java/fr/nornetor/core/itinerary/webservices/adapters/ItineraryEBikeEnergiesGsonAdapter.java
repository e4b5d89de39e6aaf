/*
 * Reads electric-bike energy estimates: the max and min keys each hold an object parsed by
 * ItinerarySectionEnergyGsonAdapter. They are stored as the usage under maximum and under minimum
 * assistance.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryEBikeEnergies;

import java.io.IOException;

public class ItineraryEBikeEnergiesGsonAdapter extends TypeAdapter<ItineraryEBikeEnergies> {

    private static ItineraryEBikeEnergiesGsonAdapter instance;
    /**
     * Fetched once at class load and reused for both keys of every object read.
     */
    private static ItinerarySectionEnergyGsonAdapter itinerarySectionEnergyGsonAdapter = ItinerarySectionEnergyGsonAdapter.getInstance();

    public static ItineraryEBikeEnergiesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryEBikeEnergiesGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryEBikeEnergies read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        ItineraryEBikeEnergies result = new ItineraryEBikeEnergies();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "max":
                    // max maps to usingMaximumAssistance and min to usingMinimumAssistance; key
                    // and field names differ, so renaming either side needs this switch updated.
                    result.usingMaximumAssistance = itinerarySectionEnergyGsonAdapter.read(reader);
                    break;
                case "min":
                    result.usingMinimumAssistance = itinerarySectionEnergyGsonAdapter.read(reader);
                    break;
                default:
                    // Other keys are skipped, and a missing max or min leaves the matching field
                    // at its default.
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        return result;
    }

    @Override
    public void write(JsonWriter jsonWriter, ItineraryEBikeEnergies itineraryEBikeEnergies) throws IOException {
        // Unlike the sibling adapters, writing throws a checked IOException rather than a
        // RuntimeException.
        throw new IOException("Not implemented yet !");
    }
}
