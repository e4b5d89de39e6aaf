/*
 * Backs an editable list of favorite places: it loads the list on demand, removes one favorite and
 * saves a new ordering, all through the favorites manager. Loading uses a refresh event: observe
 * getFavoritePlaces, then call refreshFavorites to start or repeat a load. Removal and reordering
 * return their own LiveData and do not fire the refresh event, so the list reloads only when
 * refreshFavorites is called.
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

public class FavoriteDestinationsListFragmentViewModel extends AndroidViewModel {
    private FavoritesManager manager;
    private SDKTagManager sdkTagManager;
    private LiveData<Resource<List<IFavoritePlace>>> places;
    private SingleLiveEvent<Void> refreshSwitch;


    public FavoriteDestinationsListFragmentViewModel(@NonNull Application application, SDKTagManager sdkTagManager) {
        super(application);
        refreshSwitch = new SingleLiveEvent<>();
        manager = FavoritesManager.getInstance(getApplication());
        this.sdkTagManager = sdkTagManager;
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {

        if(places==null){
            // Until refreshSwitch fires there is no source, so observers get no value; each
            // refresh switches to a fresh manager query.
            places =Transformations.switchMap(refreshSwitch,input-> manager.getFavoritePlaces());
        }
        return places;
    }

    public LiveData<Resource<Void>> removeFavorite(String favoriteId){
        return manager.removeFavoritePlace(favoriteId);
    }

    /**
     * favoritesOrder is passed on unchanged, and the manager decides what its order and contents
     * mean.
     */
    public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> favoritesOrder){
        return manager.updateFavoritePlaceOrder(favoritesOrder);
    }

    public void refreshFavorites() {
        refreshSwitch.call();
    }


    public SDKTagManager getSdkTagManager() {
        return sdkTagManager;
    }
}
