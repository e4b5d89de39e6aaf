/*
 * Converts between the favorites API's place JSON and a FavoritePlace wrapping an ISPlace. read
 * scans keys with the same one-token-per-pass loop as the line adapter. It writes the
 * favorite-level keys (favoriteId, order, picto, canBeDeleted, and copies of label and type) to
 * the FavoritePlace and the rest to the ISPlace, reading nested objects through adapters from the
 * same Gson. write serializes only the wrapped ISPlace.
 */
package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISCompanyPlace;
import com.is.android.favorites.domain.ISPark;
import com.is.android.favorites.domain.ISParkAndRide;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISRideSharingPark;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.io.IOException;

public class FavoritePlaceTypeAdapter extends TypeAdapter<FavoritePlace> {

    private final Gson gson;
    private TypeAdapter<ISAddress> addressTypeAdapter;

    /**
     * The address adapter is resolved once here; the stop area, park and company place adapters
     * are looked up each time their key appears.
     */
    FavoritePlaceTypeAdapter(final Gson gson) {
        this.gson = gson;
        addressTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISAddress>() {
        });
    }

    @Override
    public void write(JsonWriter out, FavoritePlace value) throws IOException {
        gson.toJson(value.getData(), ISPlace.class, out);
    }

    @Override
    public FavoritePlace read(JsonReader in) throws IOException {
        FavoritePlace favoritePlace = new FavoritePlace();
        ISPlace isPlace = new ISPlace();
        // A blank address is attached up front so the label key has an object to write its name
        // into; the address key later replaces the place's address with the parsed one, while this
        // local variable keeps pointing at the first object.
        ISAddress address = new ISAddress();
        isPlace.setAddress(address);

        in.beginObject();
        String name = null;
        // An unknown key takes two passes: one records its name and the next skips its value; a
        // null value is consumed by the check below.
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
            if ("id".equals(name)) {
                in.peek();
                isPlace.setId(in.nextString());
            }
            if ("lat".equals(name)) {
                in.peek();
                // nextDouble also accepts a quoted number such as "48.85" and parses it from the
                // string.
                isPlace.setLat(in.nextDouble());
            }
            if ("lon".equals(name)) {
                in.peek();
                isPlace.setLon(in.nextDouble());
            }
            if ("label".equals(name)) {
                in.peek();
                address.setName(in.nextString());
                // The favorite's label is read back through isPlace.getName() after the address
                // name is set, not taken straight from the JSON string.
                favoritePlace.setLabel(isPlace.getName());
            }
            if ("favoriteId".equals(name)) {
                in.peek();
                favoritePlace.setFavoriteId(in.nextString());
            }
            if ("type".equals(name)) {
                in.peek();
                // Type and picto use enum valueOf, so a string that is not an exact constant name
                // throws IllegalArgumentException and aborts the read.
                isPlace.setType(ISPlace.Type.valueOf(in.nextString()));
                favoritePlace.setType(isPlace.getType());
            }
            if ("order".equals(name)) {
                in.peek();
                favoritePlace.setOrder(in.nextInt());
            }
            if ("picto".equals(name)) {
                in.peek();
                favoritePlace.setPicto(FavoritePlace.Icon.valueOf(in.nextString()));
            }
            if ("address".equals(name)) {
                in.peek();
                isPlace.setAddress(addressTypeAdapter.read(in));
            }
            if ("stopArea".equals(name)) {
                in.peek();
                TypeAdapter<ISStopArea> stopAreaTypeAdapter = gson.getDelegateAdapter(null, new TypeToken<ISStopArea>() {
                });
                isPlace.setStopArea(stopAreaTypeAdapter.read(in));
            }
            if ("park".equals(name)) {
                in.peek();
                TypeAdapter<ISPark> parkAdapter = gson.getDelegateAdapter(null, new TypeToken<ISPark>() {
                });
                isPlace.setPark(parkAdapter.read(in));
            }
            if ("parkAndRide".equals(name)) {
                in.peek();
                TypeAdapter<ISParkAndRide> parkAndRideAdapter = gson.getDelegateAdapter(null, new TypeToken<ISParkAndRide>() {
                });
                isPlace.setParkAndRide(parkAndRideAdapter.read(in));
            }
            if ("rideSharingPark".equals(name)) {
                in.peek();
                TypeAdapter<ISRideSharingPark> rideSharingParkAdapter = gson.getDelegateAdapter(null, new TypeToken<ISRideSharingPark>() {
                });
                isPlace.setRideSharingPark(rideSharingParkAdapter.read(in));
            }
            if ("companyPlace".equals(name)) {
                in.peek();
                TypeAdapter<ISCompanyPlace> companyPlaceAdapter = gson.getDelegateAdapter(null, new TypeToken<ISCompanyPlace>() {
                });
                isPlace.setCompanyPlace(companyPlaceAdapter.read(in));
            }
            if ("canBeDeleted".equals(name)) {
                in.peek();
                favoritePlace.setCanBeDeleted(in.nextBoolean());
            }
        }
        // The place is attached only after the loop, once every key has been applied.
        favoritePlace.setData(isPlace);
        in.endObject();
        return favoritePlace;
    }
}
