/*
 * Backs the favourite place form. An add runs in the view model's coroutine scope, with the
 * loading flag set around it, and ends in one of two events: the saved place or an error code.
 * Reading and updating a place return the manager's LiveData for the screen to observe.
 */
package com.`is`.android.views.favorites.favoritedestinations.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.addFavoritePlaceAsync
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.launch

/**
 * The favourite place form: adds a place (telling the screen of the saved favourite, or of the
 * failure's HTTP code, 409 for a place that already is a favourite), reads and updates the one
 * being edited.
 */
class FavoriteDestinationCreateActivityViewModel(
    application: Application,
    val sdkTagManager: SDKTagManager,
) : AndroidViewModel(application) {
    private val favoritesManager = FavoritesManager.getInstance(application)
    /**
     * Starts as false and is true only while an add request is in flight.
     */
    private val loading = MutableLiveData(false)

    val addFavoriteSuccess = SingleLiveEvent<IFavoritePlace<*>>()

    /** The HTTP code of a failed add, 0 when there was none. */
    val addFavoriteError = SingleLiveEvent<Int>()

    fun isLoading(): LiveData<Boolean> = loading

    fun addFavoritePlace(request: FavoritePlaceRequest) {
        loading.value = true
        viewModelScope.launch {
            when (val result = favoritesManager.addFavoritePlaceAsync(request)) {
                is Result.Success -> addFavoriteSuccess.value = result.data
                is Result.Error -> addFavoriteError.value = result.code ?: 0
            }
            // Reset after a success and after an error alike, so the loading state ends once the
            // request has answered.
            loading.value = false
        }
    }

    fun getFavorite(favoriteId: String?): LiveData<Resource<IFavoritePlace<*>>> =
        favoritesManager.getFavoritePlace(favoriteId)

    /**
     * Each call starts a new request and returns its own LiveData, which the caller observes for
     * the result.
     */
    fun updateFavoritePlace(request: FavoritePlaceRequest, favoriteId: String): LiveData<Resource<IFavoritePlace<*>>> =
        favoritesManager.updateFavoritePlace(request, favoriteId)
}
