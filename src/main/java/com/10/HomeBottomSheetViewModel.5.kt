package com.`10`

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class HomeBottomSheetViewModel(
    // Features UseCases
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val deleteRecentJourney: DeleteRecentJourneyLocalUseCase,
    private val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val workManager: WorkManager
) : ViewModel(), KoinComponent {

    private val _journeyTarget : MutableLiveData<Event<Option<Pair<String, Bundle>>>> = MutableLiveData()

    /**
     * Runs on the main dispatcher and suspends until the favorites manager reports a non-null
     * value, so the coroutine stays alive after the list update.
     */
    fun removeFavoriteSchedule(item: FavoriteSchedule) = viewModelScope.launch(dispatcherProvider.main){
        // The local list is updated before the stored favorite is removed, so the item disappears
        // at once even if the removal is slow.
        updateHomeItemList {
            // Drops only the first matching entry, so a duplicate of the same favorite schedule
            // would stay in the list; a missing match leaves the list unchanged.
            it.toMutableList().apply{ removeFirstOrNull { it.isFavoriteScheduleSame(item) } }
        }
        // Waits for the removal to be reported by the favorites manager
        getFavoriteManager().removeFavoriteSchedule(item.favoriteSchedule.id).getNextValue { it != null }
    }

    fun removeJourney(journey: Journey) {
        viewModelScope.launch(dispatcherProvider.io){
            updateHomeItemList {
                it.toMutableList().apply{ removeFirstOrNull { it.isFavoriteJourneySame(journey) } }
            }
            deleteFavoriteJourney.invoke(journey.uuid)
        }
    }

    fun removeJourneyV2(journey: JourneyV2) {
        viewModelScope.launch(dispatcherProvider.io){
            updateHomeItemList { homeItems ->
                homeItems.toMutableList().apply{ removeFirstOrNull { it.isJourneySame(journey) } }
            }
            // Journeys of any other type are only removed from the displayed list; nothing is
            // deleted from storage.
            when(journey.type){
                JourneyType.FAVORITE -> deleteFavoriteJourney.invoke(journey.uuid)
                JourneyType.RECENT -> deleteRecentJourney.invoke(journey.uuid)
                else -> { }
            }
        }
    }

    fun removeFavoriteJourneyReminder(favoriteJourneyId: String){
        // Reminder work is tagged with the favorite journey id, so this cancels every reminder
        // scheduled for that journey.
        workManager.cancelAllWorkByTag(favoriteJourneyId)
    }

    fun getJourneyTarget(uuid : String, isRecent : Boolean) {
        viewModelScope.launch(dispatcherProvider.io){
            // Without a use case no event is posted at all, so observers get neither a target nor
            // None.
            getJourneyTargetUseCase ?: return@launch


            when (val result = getJourneyTargetUseCase.invoke(uuid, isRecent)){
                is Result.Error -> {
                    // An error is reported as an empty Option wrapped in an Event, so observers
                    // can tell a failed lookup from no lookup.
                    _journeyTarget.postValue(Event(Option.None))
                }
                is Result.Success -> {
                    _journeyTarget.postValue(Event(result.data.toOption()))
                }
                // A null result posts nothing.
                null -> {}
            }

        }
    }

    private fun getFavoriteDestinations(){
            // Serves cached places first and then refreshes; distinctUntilChanged skips repeated
            // identical responses.
            getFavoriteRepository().getFavoritePlaces().stream(StoreRequest.cached(Unit, true))
            .distinctUntilChanged()
            .onEach { response ->
                Timber.d("Favorite places changed : $response")
                // Loading and error responses carry no data and leave the favorites items
                // unchanged.
                response.dataOrNull()?.let     {
                        val favoritesStringList = it.map { "${it.label} ${it.addressName}" }
                        Timber.d("Favorite places : $favoritesStringList")

                        setFavoritesItems(it)
                }
            }
            .flowOn(dispatcherProvider.computation)
            .launchIn(viewModelScope)
    }

    private suspend fun getGuidingRoadMapItems() {
        getGuidingManager().currentStepIndex.value
            ?.run {
                // An out-of-range step index, or a journey without steps, yields null, which
                // clears the road map items just like a missing index.
                getGuidingManager().journey.steps?.getOrNull(this).run {
                    setGuidingRoadMapItems(this)
                }
            }
            ?: kotlin.run {
                setGuidingRoadMapItems(null)
            }
    }

    companion object
}
