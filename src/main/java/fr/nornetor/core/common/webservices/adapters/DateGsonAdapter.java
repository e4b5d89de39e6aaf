/*
 * This Gson adapter passes both directions to DatePayload. Reading takes the next token as a
 * string through GsonTypeAdapterUtils. Writing emits whatever DatePayload.fromDate returns.
 * getInstance() builds one shared instance the first time it is asked for.
 */
package fr.nornetor.core.common.webservices.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import fr.nornetor.core.common.webservices.payloads.DatePayload;

import java.io.IOException;
import java.util.Date;

/**
 * Reads and writes a Date as the API's date string, through DatePayload; a null date is a JSON
 * null.
 */
public class DateGsonAdapter extends TypeAdapter<Date> {

    private static DateGsonAdapter instance = null;

    public static DateGsonAdapter getInstance() {
        if (instance == null) {
            instance = new DateGsonAdapter();
        }
        return instance;
    }

    @Override
    public Date read(JsonReader reader) throws IOException {
        // A JSON null is consumed here and reaches DatePayload.toDate as null. A number token is
        // also read, as its text.
        return DatePayload.toDate(GsonTypeAdapterUtils.getString(reader));
    }

    @Override
    public void write(JsonWriter writer, Date date) throws IOException {
        writer.value(DatePayload.fromDate(date));
    }
}
