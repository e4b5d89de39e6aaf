/*
 * Every getter first calls skipNull. skipNull peeks at the next token and consumes it when it is a
 * JSON null, so each call leaves the reader past exactly one value. The array getters gather boxed
 * values through getInt or getLong, then copy them into a primitive array sized once the count is
 * known.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one JSON value for the hand-written type adapters. A JSON null is consumed and gives
 * null for strings and arrays and 0 for numbers, so a missing value never stops the parsing.
 */
public class GsonTypeAdapterUtils {

    /**
     * Returns true only after the null has been consumed, so the caller must not read again for
     * that value.
     */
    private static boolean skipNull(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return true;
        }
        return false;
    }

    public static String getString(JsonReader reader) throws IOException {
        return skipNull(reader) ? null : reader.nextString();
    }

    public static int getInt(JsonReader reader) throws IOException {
        // nextInt throws NumberFormatException for a value such as 2.5, or for one outside the int
        // range.
        return skipNull(reader) ? 0 : reader.nextInt();
    }

    public static long getLong(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0L : reader.nextLong();
    }

    public static double getDouble(JsonReader reader) throws IOException {
        return skipNull(reader) ? 0d : reader.nextDouble();
    }

    public static int[] getIntArray(JsonReader reader) throws IOException {
        if (skipNull(reader)) {
            return null;
        }
        List<Integer> values = new ArrayList<>();
        // beginArray throws IllegalStateException when the value is neither null nor an array, for
        // example a bare number.
        reader.beginArray();
        while (reader.hasNext()) {
            // A null element also becomes 0, so [1, null, 3] reads as {1, 0, 3}.
            values.add(getInt(reader));
        }
        // endArray consumes the closing bracket, so the caller's reader continues after the array.
        reader.endArray();
        // An empty JSON array gives an empty array, not null.
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    public static long[] getLongArray(JsonReader reader) throws IOException {
        if (skipNull(reader)) {
            return null;
        }
        List<Long> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Same rule as the int version: a null element is stored as 0L.
            values.add(getLong(reader));
        }
        reader.endArray();
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
