/*
 * Reads an elevation profile, sent as an array of rows, into a list of ItineraryElevation. The
 * first row is consumed and discarded. Every later row is read by position as the distance from
 * section start, the elevation, and then the index in the section geometry.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.ItineraryElevation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItineraryElevationListGsonAdapter extends TypeAdapter<List<ItineraryElevation>> {

    private static ItineraryElevationListGsonAdapter instance;

    public static ItineraryElevationListGsonAdapter getInstance() {
        if (instance == null) {
            instance = new ItineraryElevationListGsonAdapter();
        }
        return instance;
    }

    @Override
    public List<ItineraryElevation> read(JsonReader reader) throws IOException {
        // A JSON null yields null rather than an empty list, so callers must handle both.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        List<ItineraryElevation> result = new ArrayList<>();
        // j counts rows and i counts columns within the current row; i is reset at the start of
        // each row.
        int j = 0;
        int i = 0;

        reader.beginArray();
        while (reader.hasNext()) {
            ItineraryElevation itineraryElevation = new ItineraryElevation();
            i = 0;

            reader.beginArray();
            while (reader.hasNext()) {
                // Values in row 0 are skipped one by one rather than mapped, so its contents and
                // length do not matter.
                if (j != 0) {
                    switch (i) {
                        case 0:
                            itineraryElevation.distanceFromSectionStart = GsonTypeAdapterUtils.getInt(reader);
                            break;
                        case 1:
                            itineraryElevation.elevation = GsonTypeAdapterUtils.getDouble(reader);
                            break;
                        case 2:
                            itineraryElevation.indexInGeometry = GsonTypeAdapterUtils.getInt(reader);
                            break;
                        // Columns after the third are skipped, and a short row leaves the missing
                        // fields at their defaults.
                        default:
                            reader.skipValue();
                            break;
                    }
                    ++i;
                } else {
                    reader.skipValue();
                }
            }
            reader.endArray();

            // Example: [[h],[0,12.5,0],[40,13.0,3]] gives two elements, the second with distance
            // 40, elevation 13.0 and index 3.
            if (j != 0) {
                result.add(itineraryElevation);
            }
            ++j;
        }
        reader.endArray();

        return result;
    }

    @Override
    public void write(JsonWriter writer, List<ItineraryElevation> value) throws IOException {
        throw new RuntimeException("Not implemented yet !");
    }
}
