/*
 * Writes navigation details as a one-field JSON object carrying the transport mode, or as JSON
 * null when the value is absent. ItineraryRequestGsonAdapter uses it for the value of its
 * navigationDetails key.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.itinerary.ItineraryRequestNavigationDetails;

import java.io.IOException;

public class ItineraryRequestNavigationDetailsGsonAdapter extends TypeAdapter<ItineraryRequestNavigationDetails> {

    private static ItineraryRequestNavigationDetailsGsonAdapter instance = null;

    public static ItineraryRequestNavigationDetailsGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryRequestNavigationDetailsGsonAdapter();
        }
        return instance;
    }

    @Override
    public ItineraryRequestNavigationDetails read(JsonReader reader) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }

    @Override
    public void write(JsonWriter writer, ItineraryRequestNavigationDetails navigationDetails) throws IOException {

        // Writing null here supplies the value for the name the caller has already opened, which
        // keeps the JSON well formed.
        if (navigationDetails == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        writer.name("transportMode").value(navigationDetails.transportMode);
        writer.endObject();
    }

}
