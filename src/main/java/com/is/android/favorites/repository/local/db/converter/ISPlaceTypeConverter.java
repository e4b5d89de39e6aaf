/*
 * Maps an ISPlace to a JSON string and back with one shared Gson instance, so a place can be
 * stored as a single text value.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISPlace;

public class ISPlaceTypeConverter {

    private static Gson gsonConverter = new Gson();

    /**
     * Private, so the class is used only through its static methods.
     */
    private ISPlaceTypeConverter() {
    }

    public static ISPlace toISPlace(String jsonISPlace) {
        return gsonConverter.fromJson(jsonISPlace, ISPlace.class);
    }

    public static String toJsonISPlace(ISPlace isPlace) {
        return gsonConverter.toJson(isPlace);
    }
}
