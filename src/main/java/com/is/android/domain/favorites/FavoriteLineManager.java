/*
 * Passes favorite-line reads, list updates, additions and deletions to a shared FavoriteRepository
 * and returns its LiveData resources for observers. Before an addition, the request carrying an
 * SDK Line is rebuilt as a request carrying the app's ISLine, with the order and id copied
 * unchanged. getISLine does the same conversion without contacting the repository.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.instantbase.model.line.Line;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;

import java.util.List;

class FavoriteLineManager {
    private FavoriteRepository repository;

    FavoriteLineManager(FavoriteRepository repository) {
        this.repository = repository;
    }

    LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        // The raw cast lets the repository's LiveData be returned under this element type; it is
        // unchecked, so a mismatch would only surface when observers read the values.
        return (LiveData) repository.getFavoriteLines();
    }

    LiveData<Resource<Void>> updateFavoriteLine(List<String> favorites) {
        return repository.updateFavoriteLine(favorites);
    }

    LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> favoriteLineRequestLine) {
        FavoriteLineRequest<ISLine> favoriteLineRequest = new FavoriteLineRequest<>();
        // A new request is built because its type parameter differs from the caller's. Only the
        // payload goes through FavoritesFactory.
        favoriteLineRequest.setData(FavoritesFactory.getISLine(favoriteLineRequestLine.getData()));
        favoriteLineRequest.setOrder(favoriteLineRequestLine.getOrder());
        favoriteLineRequest.setId(favoriteLineRequestLine.getId());
        return (LiveData) repository.addFavoriteLine(favoriteLineRequest);
    }

    /**
     * Same conversion as addFavoriteLine, for callers that need the converted request without
     * saving it.
     */
    FavoriteLineRequest<ISLine> getISLine(FavoriteLineRequest<Line> favoriteLineRequestLine) {
        FavoriteLineRequest<ISLine> favoriteLineRequest = new FavoriteLineRequest<>();
        favoriteLineRequest.setData(FavoritesFactory.getISLine(favoriteLineRequestLine.getData()));
        favoriteLineRequest.setOrder(favoriteLineRequestLine.getOrder());
        favoriteLineRequest.setId(favoriteLineRequestLine.getId());
        return favoriteLineRequest;
    }

    LiveData<Resource<Void>> removeFavoriteLine(String id) {
        return repository.deleteFavoriteLine(id);
    }
}
