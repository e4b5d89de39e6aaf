/*
 * Converts between the favorites API's line JSON and a FavoriteLine wrapping an ISLine. read walks
 * the object's keys in a hand-written loop. It puts favoriteId and order on the favorite itself
 * and every other key on the ISLine, and it hands nested objects and arrays to adapters taken from
 * the same Gson instance. write serializes only the wrapped ISLine.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISCode;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISLineMobilityFacilities;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISSubNetwork;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FavoriteLineTypeAdapter extends TypeAdapter<FavoriteLine> {

    private final Gson gson;
    private TypeAdapter<ISSubNetwork> subNetworkTypeAdapter;
    private TypeAdapter<ISLineMobilityFacilities> lineMobilityFacilitiesTypeAdapter;

    /**
     * Resolves the subnetwork and mobility-facility adapters once, so each read reuses them; the
     * list element adapters below are instead looked up each time their key appears.
     */
    FavoriteLineTypeAdapter(final Gson gson) {
        this.gson = gson;
        subNetworkTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISSubNetwork>() {
        });
        lineMobilityFacilitiesTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISLineMobilityFacilities>() {
        });
    }

    /**
     * Passes only getData() to Gson, serialized as ISLine; favoriteId and order, which read stores
     * on the FavoriteLine rather than on its ISLine, are not part of that value.
     */
    @Override
    public void write(JsonWriter out, FavoriteLine value) {
        gson.toJson(value.getData(), ISLine.class, out);
    }

    @Override
    public FavoriteLine read(JsonReader in) throws IOException {
        FavoriteLine line = new FavoriteLine();
        ISLine isLine = new ISLine();
        // The ISLine is attached before parsing, so the returned favorite's data is the same
        // object the loop fills.
        line.setData(isLine);

        in.beginObject();
        String name = null;
        // Each pass handles one token: a name is recorded and anything else is skipped. A known
        // key is consumed in the same pass as its value. An unknown key "foo" takes two passes:
        // the first records it and matches nothing, and the second skips its value, after which
        // the stale name still matches no branch.
        while (in.hasNext()) {
            if (in.peek().equals(JsonToken.NAME)) {
                name = in.nextName();
            } else {
                in.skipValue();
            }
            if (in.peek().equals(JsonToken.NULL)) {
                // A JSON null leaves the field unset; the reads below would throw on it.
                in.nextNull();
                continue;
            }
            // The branches are independent ifs, but at most one fires per pass, since each
            // compares against the same recorded name.
            if ("favoriteId".equals(name)) {
                in.peek();
                line.setFavoriteId(in.nextString());
            }
            if ("order".equals(name)) {
                in.peek();
                line.setOrder(in.nextInt());
            }
            if ("id".equals(name)) {
                in.peek();
                isLine.setId(in.nextString());
            }
            if ("operatorId".equals(name)) {
                in.peek();
                isLine.setOperatorId(in.nextString());
            }
            if ("lName".equals(name)) {
                in.peek();
                isLine.setlName(in.nextString());
            }
            if ("sName".equals(name)) {
                in.peek();
                isLine.setsName(in.nextString());
            }
            if ("ttsName".equals(name)) {
                in.peek();
                isLine.setTtsName(in.nextString());
            }
            if ("mode".equals(name)) {
                in.peek();
                // valueOf needs the exact ISMode constant name; any other string throws
                // IllegalArgumentException and aborts the whole read.
                isLine.setMode(ISMode.valueOf(in.nextString()));
            }
            if ("color".equals(name)) {
                in.peek();
                isLine.setColor(in.nextString());
            }
            if ("textColor".equals(name)) {
                in.peek();
                isLine.setTextColor(in.nextString());
            }
            if ("scheduleSearchMode".equals(name)) {
                in.peek();
                isLine.setScheduleSearchMode(in.nextString());
            }
            if ("extId1".equals(name)) {
                in.peek();
                isLine.setExtId1(in.nextString());
            }
            // Elements are read with nextString, so the array must hold strings or numbers, which
            // JsonReader returns as text.
            if ("favoriteModes".equals(name)) {
                List<String> modes = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    modes.add(in.nextString());
                }
                in.endArray();
                isLine.setFavoriteModes(modes);
            }
            if ("subNetwork".equals(name)) {
                in.peek();
                isLine.setSubNetwork(subNetworkTypeAdapter.read(in));
            }
            if ("imageTimestamp".equals(name)) {
                in.peek();
                isLine.setImageTimestamp(in.nextString());
            }
            if ("imageName".equals(name)) {
                in.peek();
                isLine.setImageName(in.nextString());
            }
            if ("mobilityFacilities".equals(name)) {
                in.peek();
                isLine.setMobilityFacilities(lineMobilityFacilitiesTypeAdapter.read(in));
            }
            // The element adapters for destinations, codes and maps are fetched from Gson each
            // time their key is met; every element is read into a fresh list that replaces any
            // earlier one.
            if ("destinations".equals(name)) {
                TypeAdapter<ISDestination> typeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISDestination>() {
                });
                List<ISDestination> entries = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    ISDestination object = typeAdapter.read(in);
                    entries.add(object);
                }
                in.endArray();
                isLine.setDestinations(entries);
            }
            if ("codes".equals(name)) {
                TypeAdapter<ISCode> typeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISCode>() {
                });
                List<ISCode> entries = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    ISCode object = typeAdapter.read(in);
                    entries.add(object);
                }
                in.endArray();
                isLine.setCodes(entries);
            }
            if ("maps".equals(name)) {
                TypeAdapter<ISLineMap> typeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISLineMap>() {
                });
                List<ISLineMap> entries = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    ISLineMap object = typeAdapter.read(in);
                    entries.add(object);
                }
                in.endArray();
                isLine.setMaps(entries);
            }
            if ("hasTwitter".equals(name)) {
                in.peek();
                isLine.setHasTwitter(in.nextBoolean());
            }
        }
        in.endObject();
        if (isLine.getlName() != null) {
            line.setLabel(isLine.getsName());
        }
        return line;
    }
}
