/*
 * Maps an ISLine to a JSON string and back with one shared Gson instance, so a line can be stored
 * as a single text value.
 */
package com.is.android.favorites.repository.local.db.converter;

import com.google.gson.Gson;
import com.is.android.favorites.domain.ISLine;

public class ISLineTypeConverter {

    private static Gson gsonConverter = new Gson();

    /**
     * Private, so the class is used only through its static methods.
     */
    private ISLineTypeConverter() {
    }

    public static ISLine toISLine(String jsonISLine) {
        return gsonConverter.fromJson(jsonISLine, ISLine.class);
    }

    public static String toJsonISLine(ISLine isLine) {
        return gsonConverter.toJson(isLine);
    }

}
