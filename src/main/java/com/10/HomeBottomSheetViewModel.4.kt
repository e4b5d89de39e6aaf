package com.`10`

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.home.HomeItem
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import java.io.IOException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class HomeBottomSheetViewModel : ViewModel(), KoinComponent {
    internal val applicationContext: Context
    private val deleteSearchHistory: DeleteSearchHistoryUseCase

    private val dispatcherProvider: CoroutinesDispatcherProvider

    private var favoriteNextDepartureJob: Job? = null

    private val parentJob: CompletableJob = SupervisorJob()

    fun refreshTodJourneys() = viewModelScope.launch(dispatcherProvider.computation) {
        getTodUserJourneys()
    }

    // ---------------------------
    // Home: Favorite
    // ---------------------------
    private var homeItems: List<HomeItem> = emptyList()

    fun startFavoriteNextDeparturesPolling() {
        // Any previous polling job is cancelled first, so repeated starts never leave two pollers
        // running side by side.
        favoriteNextDepartureJob?.cancel()
        // Each polling job is a child of parentJob, a SupervisorJob, so one failing poll does not
        // cancel the parent, and a later start can still attach a fresh child.
        favoriteNextDepartureJob = Job(parentJob).also { job ->
            CoroutineScope(job).launch(
                block = HomeBottomSheetViewModelStartFavoriteNextDeparturesPollingClosure1x1(job, this)
            )
        }
    }

    /**
     * Cancelling does not clear the reference, and a later start cancels it again, which has no
     * effect on a finished job.
     */
    fun stopFavoriteNextDeparturesPolling() {
        favoriteNextDepartureJob?.cancel()
    }

    fun removeFavoriteDestination(item: Favorite) = viewModelScope.launch(dispatcherProvider.main) {
        // The item is dropped from the local list before the remote removal runs, so the UI
        // updates without waiting for the result.
        updateHomeItemList(HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x1(item))

        favoriteManager.removeFavoritePlace(item.id)
            .getNextValue(HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x2)
    }

    /**
     * Matching is by title only, so a recent item whose title equals any favorite's title cannot
     * be added.
     */
    fun canRecentItemBeAddedToFavorite(item: Recent): Boolean =
        homeItems.none { it is Favorite && it.title == item.title }

    fun addToFavoriteDestination(item: Recent) =
        viewModelScope.launch(dispatcherProvider.main + addFavoriteExceptionHandler) {
            val request = FavoritePlaceRequest().apply {
                this.picto = FavoritePlace.Icon.STAR
                this.label = item.title
                this.id = item.poi.getIdWithPrefix(applicationContext)
                // Ordinals of ISPlace.Type start at zero, while poi.mode is one higher, so a mode
                // of 1 maps to ordinal 0.
                type = ISPlace.Type.fromOrdinal(item.poi.mode - 1)
                address = ISAddress().apply {
                    city = item.poi.data.city
                    postCode = item.poi.data.postCode
                    lat = item.poi.data.lat
                    lon = item.poi.data.lon
                    name = item.poi.data.name
                }
            }

            val response = favoriteManager.addFavoritePlace(request).getNextValue(
                HomeBottomSheetViewModelAddToFavoriteDestinationResponseTypeClosure1x1
            )
            // A null response, or any status besides SUCCESS and ERROR, also throws, so
            // addFavoriteExceptionHandler handles every failed save the same way.
            when (response?.status) {
                Status.SUCCESS -> Unit
                Status.ERROR -> throw IOException(response.message)
                else -> throw IOException("Could not save the recent item in favorites")
            }

            // Recent items are refreshed only after the save succeeds, because a thrown
            // IOException skips this step.
            getRecentItemsList(homeItems).let {
                updateHomeItemList(HomeBottomSheetViewModelAddToFavoriteDestinationClosure1x1(it))
            }
        }

    fun removeRecent(item: Recent) = viewModelScope.launch(dispatcherProvider.io) {
        // The history entry is deleted before the list is rebuilt, so the reloaded recents no
        // longer include it.
        deleteSearchHistory(item.poi.data.id)
        getRecentItemsList(homeItems).let {
            updateHomeItemList(HomeBottomSheetViewModelRemoveRecentClosure1x1(it))
        }
    }

    private suspend fun refreshRecent() {
        withContext(dispatcherProvider.io) {
            getRecentItemsList(homeItems).let {
                updateHomeItemList(HomeBottomSheetViewModelRefreshRecentClosure2x1(it))
            }
        }
    }

    private val addFavoriteExceptionHandler: CoroutineExceptionHandler
}
