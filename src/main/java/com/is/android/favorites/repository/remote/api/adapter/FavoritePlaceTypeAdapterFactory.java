package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

/**
 * Registered with Gson so that FavoritePlace is parsed by FavoritePlaceTypeAdapter.
 */
public class FavoritePlaceTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Timber.d("custom type: " + type.getType() + " >>> " + type.getRawType().isAssignableFrom(FavoritePlace.class));
        // Matches FavoritePlace only, so a request for a supertype of it, including Object,
        // gets its own adapter.
        if (type.getRawType() == FavoritePlace.class) {
            return (TypeAdapter<T>) new FavoritePlaceTypeAdapter(gson);
        }
        return null; // this factory only creates gson type adapters for the FavoritePlace type
    }
}
