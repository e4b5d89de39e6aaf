/*
 * Supplies the favorite places list to a fragment, reloading it only when refreshData is called,
 * and hands out the tag manager it was built with. The list LiveData sits lazily on top of a
 * refresh event, so a caller observes getFavoritePlaces first and then calls refreshData to start
 * each load.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import java.util.List;

public class FavoriteDestinationsFragmentViewModel extends AndroidViewModel {
    private final SDKTagManager sdkTagManager;
    private LiveData<Resource<List<IFavoritePlace>>> places;
    private SingleLiveEvent<Void> refreshSwitch;
    private FavoritesManager manager;

    public FavoriteDestinationsFragmentViewModel(@NonNull Application application, SDKTagManager sdkTagManager) {
        super(application);
        refreshSwitch = new SingleLiveEvent<>();
        manager = FavoritesManager.getInstance(getApplication());
        this.sdkTagManager = sdkTagManager;
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        // Built once and cached, so repeated calls return the same chain instead of stacking new
        // ones.
        if (places == null) {
            // switchMap emits nothing until refreshSwitch fires; each refresh swaps in a new
            // LiveData from the manager and stops forwarding the previous one.
            places = Transformations.switchMap(refreshSwitch, input -> {
                return manager.getFavoritePlaces();
            });
        }
        return places;
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public SDKTagManager getSdkTagManager() {
        return sdkTagManager;
    }
}
