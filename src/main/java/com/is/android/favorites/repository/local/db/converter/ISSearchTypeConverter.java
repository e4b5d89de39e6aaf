/*
 * Stores an ISJourney as a JSON string and reads it back with one shared Gson instance, so a
 * journey fits in a single text value.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISJourney;

public class ISSearchTypeConverter {

    private static Gson gsonConverter = new Gson();

    /**
     * Private, so the class is used only through its static methods.
     */
    private ISSearchTypeConverter() {
    }

    public static ISJourney toISJourney(String jsonISJourney) {
        return gsonConverter.fromJson(jsonISJourney, ISJourney.class);
    }

    public static String toJsonISJourney(ISJourney isJourney) {
        return gsonConverter.toJson(isJourney);
    }

}
