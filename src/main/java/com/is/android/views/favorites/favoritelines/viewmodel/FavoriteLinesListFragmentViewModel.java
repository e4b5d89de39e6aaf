/*
 * Serves the favourite lines screen. A SingleLiveEvent works as a trigger: each refreshData call
 * fires it, and the switchMap in getFavoriteLines answers with a fresh query to the manager.
 * Reorder and removal go straight to the manager and return one LiveData per request.
 */
package com.is.android.views.favorites.favoritelines.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

/**
 * List screen model for favorite lines: the refreshable list, with reorder and remove calls on
 * top.
 */
public class FavoriteLinesListFragmentViewModel extends AndroidViewModel {
    private final FavoritesManager manager;
    private final SDKTagManager sdkTagManager;
    /**
     * Fired by refreshData. Its value carries nothing; only the moment of the refresh matters.
     */
    private final SingleLiveEvent<Void> refreshSwitch;
    private LiveData<Resource<List<IFavoriteLine>>> lines;

    public FavoriteLinesListFragmentViewModel(@NonNull Application application, SDKTagManager sdkTagManager) {
        super(application);
        refreshSwitch = new SingleLiveEvent<>();
        manager = FavoritesManager.getInstance(getApplication());
        this.sdkTagManager = sdkTagManager;
    }

    /**
     * Empty until refreshData is called; each refresh replaces the previous query's source.
     */
    public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        // Built once and then reused, so every caller observes the same chain and a refresh
        // reaches all of them.
        if (lines == null) {
            lines = Transformations.switchMap(refreshSwitch, input -> manager.getFavoriteLines());
        }
        return lines;
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    /**
     * The order of the ids in the list is the order sent to the manager.
     */
    public LiveData<Resource<Void>> updateFavoriteLineOrder(List<String> favoritesOrder) {
        return manager.updateFavoriteLine(favoritesOrder);
    }

    /**
     * Both the line id and the favourite id are passed on to the manager unchanged.
     */
    public LiveData<Resource<Void>> removeFavorite(String lineId, String favoriteId) {
        return manager.removeFavoriteLine(lineId, favoriteId);
    }

    public SDKTagManager getSdkTagManager() {
        return sdkTagManager;
    }
}
