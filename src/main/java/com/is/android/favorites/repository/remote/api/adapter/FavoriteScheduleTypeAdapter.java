/*
 * Converts between the favorites API's schedule JSON and a FavoriteSchedule wrapping an
 * ISSchedule. read uses the same one-token-per-pass key loop as the other adapters. It puts id,
 * order and favoriteType on the FavoriteSchedule and the line, stops, direction and destination
 * name on the ISSchedule, which is attached after the object ends. write serializes only the
 * wrapped ISSchedule.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

import java.io.IOException;

public class FavoriteScheduleTypeAdapter extends TypeAdapter<FavoriteSchedule> {

    private final Gson gson;
    private TypeAdapter<FavoriteType> favoriteTypeTypeAdapter;
    /**
     * One stop area adapter serves the stopArea, fromStopArea and toStopArea keys.
     */
    private TypeAdapter<ISStopArea> stopAreaTypeAdapter;
    private TypeAdapter<ISLine> lineTypeAdapter;
    private TypeAdapter<ISStopPoint> stopPointTypeAdapter;
    private TypeAdapter<ISDirection> directionTypeAdapter;

    /**
     * All nested adapters are resolved once from the given Gson and reused by every read.
     */
    FavoriteScheduleTypeAdapter(final Gson gson) {
        this.gson = gson;
        favoriteTypeTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<FavoriteType>() {
        });
        stopAreaTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISStopArea>() {
        });
        lineTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISLine>() {
        });
        stopPointTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISStopPoint>() {
        });
        directionTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISDirection>() {
        });
    }

    @Override
    public void write(JsonWriter out, FavoriteSchedule value) {
        gson.toJson(value.getData(), ISSchedule.class, out);
    }

    @Override
    public FavoriteSchedule read(JsonReader in) throws IOException {
        FavoriteSchedule favoriteSchedule = new FavoriteSchedule();
        ISSchedule isSchedule = new ISSchedule();

        in.beginObject();
        String name = null;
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

            // The JSON id is stored as the favorite id, not as an id inside the ISSchedule.
            if ("id".equals(name)) {
                in.peek();
                favoriteSchedule.setFavoriteId(in.nextString());
            }


            if ("order".equals(name)) {
                in.peek();
                favoriteSchedule.setOrder(in.nextInt());
            }

            // The favorite type goes on the FavoriteSchedule, not the ISSchedule, and is decoded
            // by the adapter Gson supplies for FavoriteType; a JSON null leaves it unset.
            if ("favoriteType".equals(name)) {
                in.peek();
                favoriteSchedule.setFavoriteType(favoriteTypeTypeAdapter.read(in));
            }

            if ("line".equals(name)) {
                in.peek();
                isSchedule.setLine(lineTypeAdapter.read(in));
            }

            if ("stopArea".equals(name)) {
                in.peek();
                isSchedule.setStopArea(stopAreaTypeAdapter.read(in));
            }

            if ("stopPoint".equals(name)) {
                in.peek();
                isSchedule.setStopPoint(stopPointTypeAdapter.read(in));
            }

            // fromStopArea and toStopArea fill separate ISSchedule fields, so one favorite can
            // carry an origin, a destination and a plain stopArea at the same time.
            if ("fromStopArea".equals(name)) {
                in.peek();
                isSchedule.setFromStopArea(stopAreaTypeAdapter.read(in));
            }

            if ("toStopArea".equals(name)) {
                in.peek();
                isSchedule.setToStopArea(stopAreaTypeAdapter.read(in));
            }

            if ("direction".equals(name)) {
                in.peek();
                isSchedule.setDirection(directionTypeAdapter.read(in));
            }

            if ("destinationName".equals(name)) {
                in.peek();
                isSchedule.setDestinationName(in.nextString());
            }
        }
        in.endObject();
        // The schedule is attached after endObject, so the returned favorite's data holds every
        // key applied above.
        favoriteSchedule.setData(isSchedule);
        return favoriteSchedule;
    }
}
