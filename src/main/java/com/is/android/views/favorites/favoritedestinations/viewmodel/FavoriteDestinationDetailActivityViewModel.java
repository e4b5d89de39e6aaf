/*
 * Gives a detail screen the create, read, update and delete operations for a single favorite
 * place. Each call is forwarded to the favorites manager and comes back as a LiveData of a
 * Resource. The manager is fetched once in the constructor from the application, and it is the
 * only state held. Every method returns whatever LiveData the manager builds for that call, so
 * each call gives the observer its own separate result stream.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

public class FavoriteDestinationDetailActivityViewModel extends AndroidViewModel {
    private FavoritesManager favoritesManager;

    public FavoriteDestinationDetailActivityViewModel(@NonNull Application application) {
        super(application);
        favoritesManager = FavoritesManager.getInstance(getApplication());
    }

    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request) {
        return favoritesManager.addFavoritePlace(request);
    }

    public LiveData<Resource<IFavoritePlace>> getFavorite(String favoriteId) {
        return favoritesManager.getFavoritePlace(favoriteId);
    }

    /**
     * The request comes first and the id second; keep this order when calling, since both are
     * plain references the compiler will not tell apart if swapped.
     */
    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest favoritePlaceRequest, String favoriteId) {
        return favoritesManager.updateFavoritePlace(favoritePlaceRequest, favoriteId);
    }
    public LiveData<Resource<Void>> removeFavorite(String favoriteId){
        return favoritesManager.removeFavoritePlace(favoriteId);
    }


}
