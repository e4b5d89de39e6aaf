/*
 * Connects the guiding screen to the app-wide GuidingManager. init reads the journey saved for
 * guidance, publishes it, derives the guiding steps from it, and starts the manager unless the
 * manager already guides that same journey. The step index, the step-ending alerts and the
 * geofence errors are the manager's own LiveData, passed through. Step moves go to the manager,
 * which ignores indices outside the steps. onNewJourney finds the user's position and the
 * journey's end in a coroutine, then reports either a pair of places or an error event.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.model.stop.Stop
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.ISTag
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.R
import com.`is`.android.helper.DeepLinkingHelper
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.geofencing.GuidingManager.GeofenceException
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase
import kotlinx.coroutines.launch

/**
 * The guiding screen's state: the journey handed over by the roadmap, its guiding steps and the
 * step being guided, which [GuidingManager] keeps for the whole app.
 */
class GuidingViewModel(
    private val appCtx: Context,
    val appNetworkManager: AppNetworkManager,
    val sdkTagManager: SDKTagManager,
    private val guidingManager: GuidingManager,
    private val ttsHelper: TTSHelper,
    private val getGuidingUseCase: GetGuidingUseCase,
    private val fusedLocationClient: FusedLocationClient,
    private val journeyRepository: JourneyRepository,
) : ViewModel() {

    /**
     * Exposed as read-only and written inside this class through a cast; the other
     * MutableLiveData-backed properties follow the same pattern.
     */
    val guidingRoadMapArgs: LiveData<GuidingJourney?> = MutableLiveData()
    /**
     * Recomputed each time a new journey is published; null while there is none.
     */
    val journeySteps: LiveData<List<GuidingStep>?> = guidingRoadMapArgs.map { it?.journey?.getGuidingSteps() }
    /**
     * This is the guiding step index, not the index in the journey's steps.
     */
    val currentStepIndex: LiveData<Int?> = guidingManager.currentGuidingStepIndex
    val updateStepsAdapter = MutableLiveData<GuidingJourney>()
    val currentCardHeightVisible: LiveData<Int> = MutableLiveData()

    val alertStepEnding: LiveData<Unit?> = guidingManager.notifyUserStepCloseToFinish
    val notifyGeofenceException: LiveData<GeofenceException?> = guidingManager.notifyGeofenceException

    val launchNewJourney: LiveData<Event<Pair<Poi, Poi>>> = MutableLiveData()
    val errorNewJourney: LiveData<Event<Unit>> = MutableLiveData()

    /**
     * The journey's tracking tags, sent with the guidance events.
     */
    var currentTags: List<ISTag<*>> = emptyList()
        private set

    /**
     * Guides the journey the roadmap saved; without one there is nothing to guide and the screen
     * stays empty.
     */
    fun init() {
        val guiding = getGuidingUseCase() ?: return
        // Calling init again with the same saved object changes nothing, so observers see no
        // second emission.
        if (guidingRoadMapArgs.value === guiding) return
        (guidingRoadMapArgs as MutableLiveData).value = guiding

        val journey = guiding.journey
        // If reading the tags fails, the list stays empty and the screen carries on.
        currentTags = runCatching {
            journeyRepository.getMixpanelJourneyTags(guiding.journeyType.orEmpty(), journey.id.orEmpty())
        }.getOrDefault(emptyList())

        // When the manager already guides this journey, the start event is not tracked again and
        // the guidance keeps its current step.
        if (guidingManager.isGuiding && guidingManager.journey === journey) return
        sdkTagManager.track(
            BIEvents.START_JOURNEY.value,
            GuidingViewModelTrackJourneyStartClosure(guiding.resultsId.orEmpty(), journey.id.orEmpty())
        )
        // The deep link carries the guiding journey together with the feature name, for use in the
        // manager's notifications.
        guidingManager.start(
            journey,
            NavigationDeepLink(DeepLinkingHelper.buildDeepLinkUri(mapOf("featureName" to "journeyRoadmapGuidance")), guiding)
        )
    }

    fun onMainScreenResumed() = guidingManager.onMainScreenResumed()

    fun onStopGuiding() = guidingManager.stop()

    fun selectCurrentStepIndex(index: Int) = guidingManager.selectStep(index)

    /**
     * With no current step, -1 + 1 selects the first step; an index past the last step is ignored
     * by the manager.
     */
    fun incrementStepIndex() = guidingManager.selectStep((currentStepIndex.value ?: -1) + 1)

    /**
     * With no current step, 1 - 1 also gives 0; from step 0, the resulting -1 is ignored by the
     * manager.
     */
    fun decrementStepIndex() = guidingManager.selectStep((currentStepIndex.value ?: 1) - 1)

    fun setCurrentCardHeightVisible(height: Int) {
        (currentCardHeightVisible as MutableLiveData).value = height
    }

    /**
     * Reads the step-ending notice aloud; the notice has then been given.
     */
    fun notifyStepEndingTTS() {
        ttsHelper.readString(appCtx.getString(R.string.guiding_ending_step_notif_text))
        // Clearing the value stops the notice from being read again when an observer subscribes
        // later, since LiveData hands its last value to new observers.
        guidingManager.notifyUserStepCloseToFinish.value = null
    }

    /**
     * A new trip search from the user's position to the guided journey's destination.
     */
    fun onNewJourney(activity: Activity) {
        sdkTagManager.track {
            mixpanel(Events.TRIP_SEARCH.value, GuidingViewModelTrackNewJourneyClosure2x1(this@GuidingViewModel))
        }
        viewModelScope.launch {
            val destination = guidingRoadMapArgs.value?.journey?.to?.toPoi()
            // A failure to get the position counts as having no position.
            val position = runCatching { fusedLocationClient.getLastKnownPosition() }.getOrNull()
            // If either piece is missing, the search ends with the error event.
            if (destination == null || position == null) {
                (errorNewJourney as MutableLiveData).value = Event(Unit)
                return@launch
            }
            // The origin is the user's position, labelled with the app's own text for it.
            val origin = Poi(
                activity.getString(R.string.mypos),
                type = Poi.TYPE_USER_POSITION,
                latLng = position,
                isCurrentUserPosition = true
            )
            (launchNewJourney as MutableLiveData).value = Event(origin to destination)
        }
    }

    /**
     * A stop without a name gives an empty name; its coordinates become the place's position.
     */
    private fun Stop.toPoi() = Poi(name = name.orEmpty(), city = city, latLng = LatLng(lat, lon))
}
