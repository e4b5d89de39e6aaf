/*
 * Runs as a WorkManager coroutine job that sends the user's favorite places, favorite schedules
 * that have a stop area, favorite lines, recent search places and avoided lines to a check-data
 * use case, then applies the answer. Place results update favorites and rewrite recent search
 * entries. Line results flagged toDelete are removed from favorites and from avoided lines, and
 * are unsubscribed when alerting is on. The journey Koin module must be loaded before checkData
 * touches the injected repository, which doWork ensures through the lazy loadFeatures.
 */
package com.`is`.android.views

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.poi.POI
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataRequestItem
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.checkdata.toCheckPlaceRequestItem
import com.`is`.android.domain.checkdata.toPlace
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.deleteFavoriteLine
import com.`is`.android.domain.favorites.getFavLines
import com.`is`.android.domain.favorites.getFavPlaces
import com.`is`.android.domain.favorites.getFavSchedules
import com.`is`.android.domain.favorites.updateFavoritesAfterCheckPlaces
import com.`2`.createNewPlace
import com.`is`.android.domain.usecases.CheckDataUseCase
import com.`is`.android.views.CheckDataWorkerUnsubscribeFromLineClosure
import com.`is`.android.views.CheckDataWorkerUnsubscribeFromLineClosure2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckDataWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    val useCase: CheckDataUseCase by inject()
    val journeyRepository: JourneyRepository by inject()
    val favoritesManager: FavoritesManager by inject()
    private val searchHistory: GetSearchHistoryUseCase by inject()
    private val updateSearchHistory: UpdateSearchHistoryUseCase by inject()

    /**
     * Returns success whether or not a response arrived; exceptions thrown by checkData propagate
     * out of doWork.
     */
    override suspend fun doWork(): Result {
        injectFeatures()
        checkData()
        return Result.success()
    }

    // Loads the journey Koin module once, on first access
    val loadFeatures: Unit by lazy {
        tryLoadKoinModules(journeyModule)
    }

    /**
     * Reading the lazy property triggers the module load only on the first read for this worker
     * instance.
     */
    private fun injectFeatures() {
        loadFeatures
    }

    private suspend fun checkData() {
        val recentSearchPlaces = fetchRecentSearchPlaces()

        // Place items are favorites first, then recent searches; recentSearchPlaces is kept so its
        // entries can later be matched to the response by id.
        val listPlaceRequestItems = fetchFavorites().toMutableList()
        listPlaceRequestItems.addAll(recentSearchPlaces.map { it.toCheckPlaceRequestItem() })

        val listLineRequestItem = fetchFavoriteLines().toMutableList()

        val avoidLines = journeyRepository.getAvoidLines()

        // An avoided line that fails to convert is logged and skipped instead of aborting the
        // whole run.
        val avoidLineItems = avoidLines.mapNotNull {
            try {
                it.toCheckPlaceRequestItem()
            } catch (e: Exception) {
                Timber.parser(AvoidLine::class.simpleName ?: "Unknown", it, e)
                null
            }
        }

        listLineRequestItem.addAll(avoidLineItems)

        // With nothing to check, no request is sent and nothing is updated.
        if (listPlaceRequestItems.isEmpty() && listLineRequestItem.isEmpty()) {
            return
        }

        val checkDataResponse =
            useCase.invoke(CheckDataRequest(listPlaceRequestItems, listLineRequestItem))

        // A null or empty response leaves favorites, search history and lines untouched.
        if (checkDataResponse.isNullOrEmpty()) {
            Timber.d("error getting CheckData response")
            return
        }

        val favPlaces = checkDataResponse.filterIsInstance<CheckDataItem.Place>().map {
            it.toPlace()
        }

        updateFavorites(favPlaces)

        val searchFavPlaces = checkDataResponse.filterIsInstance<CheckDataItem.Place>().map {
            it.toPlace()
        }

        updateRecentSearchPlaces(recentSearchPlaces, searchFavPlaces)

        // Only lines whose toDelete is exactly true are handled; false or null keeps them. Each id
        // is removed from favorites, then from avoided lines, then from alert subscriptions.
        checkDataResponse.filterIsInstance<CheckDataItem.Line>()
            .filter { it.toDelete == true }.forEach {
                deleteFavoriteLine(it.id)
                journeyRepository.removeAvoidedLine(it.id)
                unsubscribeFromLine(it.id)
            }
    }

    fun unsubscribeFromLine(lineId: String) {
        // Skips unsubscription entirely when no line alerting or monitoring is enabled.
        if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines())
            AlertingCompat.removeSubscriptionForLineId(
                lineId,
                successCallback = CheckDataWorkerUnsubscribeFromLineClosure,
                failureCallback = CheckDataWorkerUnsubscribeFromLineClosure2
            )
    }

    /**
     * Each history entry becomes a POI whose place type is set before its data is taken; entries
     * that throw are logged and dropped, so the result can be shorter than the history.
     */
    suspend fun fetchRecentSearchPlaces(): List<Place> {
        return searchHistory.invoke().mapNotNull {
            try {
                POI.fromNewPoi(it).apply {
                    POI.setPlaceType(this)
                }.data
            } catch (e: Exception) {
                Timber.parser(Poi::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
    }

    private fun fetchFavorites(): List<CheckDataRequestItem.Place> {
        // Schedules without a stop area are left out of the request.
        val favPlaceRequestItems = favoritesManager.getFavPlaces().map { it.toCheckPlaceRequestItem() }.toMutableList()
        favPlaceRequestItems.addAll(favoritesManager.getFavSchedules().filter { it.stopArea != null }
            .map { it.toCheckPlaceRequestItem() })
        return favPlaceRequestItems
    }

    private fun fetchFavoriteLines(): List<CheckDataRequestItem.Line> =
        favoritesManager.getFavLines().map { it.toCheckPlaceRequestItem() }.toMutableList()

    suspend fun updateRecentItems(newSearchPlaces: List<CheckPlacePoi>) {
        updateSearchHistory(newSearchPlaces)
    }

    private fun updateFavorites(places: List<Place>) {
        favoritesManager.updateFavoritesAfterCheckPlaces(places)
    }

    private suspend fun deleteFavoriteLine(id: String) {
        favoritesManager.deleteFavoriteLine(id)
    }

    private suspend fun updateRecentSearchPlaces(
        oldPlaces: List<Place>,
        newPlaces: List<Place>
    ) {
        // Each old place is paired with the response place of the same id; if none matches, the
        // non-null assertion throws, and the entry is logged and left out. For example, history
        // [A, B] with a response only for A yields one CheckPlacePoi.
        val newCheckPlacePoiList = oldPlaces.mapNotNull { oldPlace ->
            try {
                val newPlace = newPlaces.firstOrNull { p -> p.id == oldPlace.id }
                // The old POI is given the old place's id explicitly; the new POI is built from
                // the place returned by createNewPlace.
                val oldPoi = POI(oldPlace).toNewPoi().apply {
                    id = oldPlace.id
                }

                CheckPlacePoi(
                    POI(oldPlace.createNewPlace(newPlace!!)!!).toNewPoi(),
                    oldPoi
                )
            } catch (e: Exception) {
                Timber.parser(Place::class.simpleName ?: "Unknown", oldPlace, e)
                null
            }
        }
        // Only the successfully paired entries are passed to the search history update.
        updateRecentItems(newCheckPlacePoiList)
    }

}
