/*
 * Declares every favourites operation as abstract, so a subclass must supply all of them. Reads
 * and changes return LiveData wrapping a Resource, so a caller observes the outcome when it
 * arrives instead of getting it from the call itself. Operations whose only outcome is success or
 * failure carry Void. Places are changed one at a time, by favourite id with a request body, while
 * lines and schedules are updated from a whole list of favourite ids. The three sync methods
 * return nothing and act only by side effect.
 */
package com.is.android.favorites.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

/**
 * What the screens and use cases ask of the favourites: places, lines and schedules read, added,
 * reordered and removed, and the sync with the user's account.
 * com.is.android.domain.favorites.FavoritesManager is the implementation.
 */
public abstract class FavoritesManagerImpl {

    public abstract LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces();

    public abstract LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest data);

    public abstract LiveData<Resource<IFavoritePlace>> getFavoritePlace(String favoriteId);

    public abstract LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest data, String favoriteId);

    public abstract LiveData<Resource<Void>> removeFavoritePlace(String favoriteId);

    public abstract LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines();

    public abstract LiveData<Resource<Void>> updateFavoriteLine(List<String> favoriteIds);

    public abstract LiveData<Resource<Void>> removeFavoriteLine(String lineId, String favoriteId);

    public abstract LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules();

    public abstract LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule data);

    public abstract LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favoriteIds);

    public abstract LiveData<Resource<Void>> removeFavoriteSchedule(String favoriteId);

    public abstract void sync();

    /**
     * userLoggedIn is a boxed Boolean, so null is accepted as well as true and false; what null
     * means is left to the subclass.
     */
    public abstract void syncAfterUpdate(Boolean userLoggedIn);

    public abstract void unsync();
}
