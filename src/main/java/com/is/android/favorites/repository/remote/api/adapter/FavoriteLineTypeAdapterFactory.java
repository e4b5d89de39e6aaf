package com.is.android.favorites.repository.remote.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.calberio.log.Timber;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;

/**
 * Registered with Gson so that FavoriteLine is parsed by FavoriteLineTypeAdapter.
 */
public class FavoriteLineTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Timber.d("custom type: " + type.getType() + " >>> " + type.getRawType().isAssignableFrom(FavoriteLine.class));
        // Matches FavoriteLine only, so a request for a supertype of it, including Object,
        // gets its own adapter.
        if (type.getRawType() == FavoriteLine.class) {
            return (TypeAdapter<T>) new FavoriteLineTypeAdapter(gson);
        }
        return null; // this factory only creates gson type adapters for the FavoriteLine type
    }
}
