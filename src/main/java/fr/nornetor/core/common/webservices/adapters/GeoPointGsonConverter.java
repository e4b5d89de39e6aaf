/*
 * Converts a GeoPoint to and from a single JSON string of the form latitude;longitude, with the
 * string "null" standing for a missing point, and hands out one shared adapter that is created on
 * the first request.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;

public class GeoPointGsonConverter extends TypeAdapter<GeoPoint> {

    private static GeoPointGsonConverter instance = null;

    public static GeoPointGsonConverter getInstance() {
        if (instance == null) {
            instance = new GeoPointGsonConverter();
        }
        return instance;
    }

    @Override
    public GeoPoint read(JsonReader input) throws IOException {
        String json = input.nextString();
        if (Strings.isNullOrEmpty(json) || json.equalsIgnoreCase("null")) {
            return null;
        }
        // A value such as "48.85;2.35" splits into latitude 48.85 and longitude 2.35, and any text
        // after a second semicolon is ignored. Altitude is not written, and it stays 0 on reading.
        String[] coordinates = json.split(";");
        return new GeoPoint(Double.parseDouble(coordinates[0]),
                Double.parseDouble(coordinates[1]));
    }

    @Override
    public void write(JsonWriter out, GeoPoint point) throws IOException {
        if (point != null) {
            out.value(point.getLatitude() + ";" + point.getLongitude());
        } else {
            out.value("null");
        }
    }
}
