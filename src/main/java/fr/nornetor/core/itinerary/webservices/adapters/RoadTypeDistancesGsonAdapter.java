/*
 * Parses a road distances object into RoadTypeDistances: distances on discouraged, recommended and
 * normal roads plus a total, each read as an int. A JSON null yields null, and unknown keys are
 * skipped. ItinerarySectionListGsonAdapter sums the total of earlier sections to place each
 * section and its elevations along the itinerary.
 */
package fr.nornetor.core.itinerary.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.adapters.GsonTypeAdapterUtils;
import fr.nornetor.core.itinerary.RoadTypeDistances;

import java.io.IOException;

public class RoadTypeDistancesGsonAdapter extends TypeAdapter<RoadTypeDistances> {

    private static RoadTypeDistancesGsonAdapter instance = null;

    public static RoadTypeDistancesGsonAdapter getInstance() {
        if (instance == null) {
            instance = new RoadTypeDistancesGsonAdapter();
        }
        return instance;
    }

    @Override
    public RoadTypeDistances read(JsonReader reader) throws IOException {

        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        final RoadTypeDistances roadTypeDistances = new RoadTypeDistances();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "discouragedRoads" :
                    roadTypeDistances.discouragedRoads = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "recommendedRoads" :
                    roadTypeDistances.recommendedRoads = GsonTypeAdapterUtils.getInt(reader);
                    break;
                case "normalRoads" :
                    roadTypeDistances.normalRoads = GsonTypeAdapterUtils.getInt(reader);
                    break;
                // total is stored as sent rather than computed from the three road types here, so
                // nothing in this method makes it equal their sum.
                case "total" :
                    roadTypeDistances.total = GsonTypeAdapterUtils.getInt(reader);
                    break;
                // skipValue consumes one whole value, nested or not, which keeps the loop on key
                // boundaries.
                default :
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return roadTypeDistances;
    }

    @Override
    public void write(JsonWriter writer, RoadTypeDistances roadTypeDistances) throws IOException {
        throw new IOException("Not implemented yet !");
    }

}
