/*
 * Gson deserializer that turns a JSON string into a Date by trying each configured pattern in
 * order with the application's current locale, and throws JsonParseException when none fits.
 */
package com.calberio.sdk.managers.network;

import android.app.Application;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calberio.log.Timber;
import com.calberio.core.util.configuration.LocaleHelper;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class ISDateDeserializer implements JsonDeserializer<Date> {

    private String[] supportedDateFormats;
    private Application mApplication;

    public ISDateDeserializer(String[] supportedDateFormats, Application application) {
        this.supportedDateFormats = supportedDateFormats;
        this.mApplication = application;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // The first pattern that parses wins, and SimpleDateFormat.parse may stop before the end
        // of the text, so longer, more specific patterns belong first. An empty array goes
        // straight to the exception.
        for (String dateFormat : supportedDateFormats) {
            try {
                // Built per attempt, so no formatter is shared between threads.
                SimpleDateFormat format = new SimpleDateFormat(dateFormat, LocaleHelper.INSTANCE.getCurrentLocale(mApplication));

                return format.parse(json.getAsString());
            } catch (ParseException e) {
                Timber.d(e);
            }
        }
        final JsonParseException exception = new JsonParseException("Unparseable date: \"" + json.getAsString()
                + "\". Supported formats: " + Arrays.toString(supportedDateFormats));
        Timber.w(exception);
        throw exception;
    }

}
