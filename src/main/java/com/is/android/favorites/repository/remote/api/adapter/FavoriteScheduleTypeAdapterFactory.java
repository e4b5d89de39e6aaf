package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;

/**
 * Gson asks this factory once per type it has to read or write; any type that is not a
 * FavoriteSchedule falls through to the other adapters.
 */
public class FavoriteScheduleTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Timber.d("custom type: " + type.getType() + " >>> " + type.getRawType().isAssignableFrom(FavoriteSchedule.class));
        // The check runs from FavoriteSchedule toward the requested type, so a request for Object
        // does not match.
        if (FavoriteSchedule.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) new FavoriteScheduleTypeAdapter(gson);
        }
        // Returning null tells Gson to try the next factory.
        return null;
    }
}
