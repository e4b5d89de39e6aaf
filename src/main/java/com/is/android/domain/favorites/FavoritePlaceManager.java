/*
 * Thin layer over a shared FavoriteRepository for favorite places. Each method forwards its
 * arguments and returns the repository's LiveData resource, with raw casts adjusting the element
 * type where the repository's type differs.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

class FavoritePlaceManager {
    private FavoriteRepository repository;

    FavoritePlaceManager(FavoriteRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        // Listing uses the repository's legacy place query.
        return (LiveData) repository.getFavoritePlacesLegacy();
    }

    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest favoritePlace) {
        return (LiveData) repository.addFavoritePlace(favoritePlace);
    }

    public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String id) {
        return (LiveData) repository.getFavoritePlace(id);
    }

    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(
            FavoritePlaceRequest favoritePlace,
            String id) {
        // The repository takes the id first, so the arguments are swapped here.
        return (LiveData) repository.updateFavoritePlace(id, favoritePlace);
    }

    public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> favorites) {
        return repository.updateFavoritePlaceOrder(favorites);
    }

    public LiveData<Resource<Void>> removeFavoritePlace(String id) {
        return repository.deleteFavoritePlace(id);
    }
}
