/*
 * Runs bike guidance for a journey. loadBikeGuidanceItinerary asks the search use case for a bike
 * itinerary, then updateCurrentItinerary stores the journey and publishes a NavigationStatus.
 * startNavigation hands the journey to the navigation manager and feeds it device locations. The
 * manager then reports events back through the two listeners, which update guidingStatus and
 * bikeNavigationProgress. guidingJourney and shouldShowGpxExport are shared by these steps and by
 * the GPX export, which writes the guided points plus any leading and trailing walk shapes to a
 * file.
 */
package com.`is`.android.views.guiding

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Profile
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.`is`.android.Parameters
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.domain.trip.results.step.WalkStep
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.BikeNavigationProgress
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.NavigationLifecycleListener
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.NavigationProgressListener
import com.`is`.android.helper.DeepLinkingHelper
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.guiding.gpx.GpxHelper
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.nornetorBikeType
import com.`is`.android.views.guiding.model.getFromToPairs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class BikeGuidingViewModel(
    application: Application,
    private val navManager: NavigationManagerWrapper,
    private val searchBikeItinerary: BikeGuidingSearchItineraryUseCase,
    private val bikeItineraryRepository: ItineraryRepository,
    private val fusedLocationClient: FusedLocationClient,
    private val tripPreferences: TripPreferences,
) : AndroidViewModel(application) {

    /**
     * Turns each manager lifecycle event into a status paired with whatever guidingJourney holds
     * when the event arrives, so the pair can carry null after reset.
     */
    private val bikeNavLifecycleListener =
        object : NavigationLifecycleListener {
            override fun onNavigationStarted(journeyId: String) {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.STARTED, guidingJourney)
            }

            // Reaching a waypoint leaves the status unchanged.
            override fun onNavigationReachedWaypoint(pointId: String) = Unit

            override fun onNavigationReachedDestination(journeyId: String) {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.FINISHED, guidingJourney)
            }

            override fun onNavigationPaused() {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.PAUSED, guidingJourney)
            }

            override fun onNavigationResumed() {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
            }

            // Progress is cleared along with the STOPPED status, so observers do not keep showing
            // the last distance or instruction.
            override fun onNavigationStopped() {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.STOPPED, guidingJourney)
                (bikeNavigationProgress as MutableLiveData).value = null
            }
        }

    private val bikeNavProgressListener =
        object : NavigationProgressListener {
            override fun onNavigationOffTrack() {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.OFF_TRACK, guidingJourney)
                (bikeNavigationProgress as MutableLiveData).value = null
            }

            // Every progress report also sets IN_PROGRESS, so an OFF_TRACK or PAUSED status is
            // replaced as soon as the next report arrives.
            override fun onNavigationProgressChanged(navigationProgress: BikeNavigationProgress?) {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
                (bikeNavigationProgress as MutableLiveData).value = navigationProgress
            }
        }

    init {
        // Registers both listeners. onCleared removes the same two instances.
        navManager.init(bikeNavLifecycleListener, bikeNavProgressListener)
    }

    /**
     * Passes every location emitted by the fused client to the manager. It is attached with
     * observeForever, so it keeps running until it is removed explicitly in stopNavigation or
     * onCleared.
     */
    private val locationUpdateObserver = Observer<Location> { lastLocation ->
        navManager.updateLocation(lastLocation)
    }

    val guidingStatus: LiveData<Pair<NavigationStatus, GuidingJourney?>> = MutableLiveData()
    val bikeNavigationProgress: LiveData<BikeNavigationProgress?> = MutableLiveData()
    val itineraryPoints: LiveData<List<ParcelableArrayListLatLng>> = MutableLiveData()

    /**
     * Set only by updateCurrentItinerary when the itinerary id is not blank, and cleared by reset.
     */
    private var guidingJourney: GuidingJourney? = null

    /**
     * Together with the bike guiding parameter, decides whether the GPX export menu item is shown.
     */
    private var shouldShowGpxExport: Boolean = false

    /**
     * Forwards app visibility changes to the manager, which owns any background behaviour.
     */
    fun onSentToBackground() {
        navManager.onSentToBackground()
    }

    fun onBroughtToForeground() {
        navManager.onBroughtToForeground()
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer so the location feed does not outlive the ViewModel.
        fusedLocationClient.getLocationLiveData(false).removeObserver(locationUpdateObserver)
        navManager.clearListeners(bikeNavLifecycleListener, bikeNavProgressListener)
    }

    /**
     * Builds the deep link passed with the journey to navManager.start, pointing at the roadmap
     * guidance feature.
     */
    private fun getDeepLinkUri(): Uri =
        DeepLinkingHelper.buildDeepLinkUri(
            mapOf(
                "featureName" to "journeyRoadmapGuidance"
            )
        )

    /**
     * A whitespace-only id such as "  " passes the non-empty check in loadBikeGuidanceItinerary
     * but fails isNotBlank, so it takes the UNAVAILABLE branch.
     */
    private fun updateCurrentItinerary(itineraryId: String, guidingJourney: GuidingJourney) {
        val journey = guidingJourney.journey

        when {
            itineraryId.isNotBlank() -> {
                shouldShowGpxExport = true
                this.guidingJourney = guidingJourney
                // If the manager is already guiding this departure and arrival, the location feed
                // is reattached and the current progress is replayed, so the screen picks up where
                // guidance stands.
                if (isGuidanceInProgress(journey)) {
                    (guidingStatus as MutableLiveData).value =
                        Pair(NavigationStatus.IN_PROGRESS, guidingJourney)
                    fusedLocationClient.getLocationLiveData(true).observeForever(locationUpdateObserver)
                    navManager.currentNavigationProgress?.let {
                        bikeNavProgressListener.onNavigationProgressChanged(it)
                    }
                } else {
                    (guidingStatus as MutableLiveData).value =
                        Pair(NavigationStatus.STOPPED, guidingJourney)
                    // Any other guidance is stopped. setValue notifies active observers at once,
                    // so they see STOPPED and then READY.
                    navManager.stop()
                    (guidingStatus as MutableLiveData).value =
                        Pair(NavigationStatus.READY, guidingJourney)
                }
            }
            else -> {
                (guidingStatus as MutableLiveData).value =
                    Pair(NavigationStatus.UNAVAILABLE, guidingJourney)
                shouldShowGpxExport = false
                // Stops the manager only when it is guiding this journey's endpoints.
                if (isGuidanceInProgress(journey)) navManager.stop()
            }
        }
    }

    /**
     * Compares the journey's departure and arrival with the manager's active guidance. A null
     * journey gives false.
     */
    fun isGuidanceInProgress(journey: Journey?): Boolean {
        journey?.let {
            val (departure, arrival) = it.getFromToPairs()
            return navManager.isInProgress(departure, arrival)
        }
        return false
    }

    fun isGuidanceInBikeSection() = navManager.isInBikeSection()

    /**
     * guidingJourney is null until an itinerary has been loaded, and it is passed to the manager
     * as it stands.
     */
    fun startNavigation() {
        navManager.start(NavigationDeepLink(getDeepLinkUri(), guidingJourney))
        fusedLocationClient.getLocationLiveData(true).observeForever(locationUpdateObserver)
    }

    /**
     * Stops the manager before removing the location feed, so no update reaches it in between.
     */
    fun stopNavigation() {
        navManager.stop()

        fusedLocationClient.getLocationLiveData(false).removeObserver(locationUpdateObserver)
    }

    /**
     * Drops the journey and hides GPX export. Observers receive UNAVAILABLE with a null journey.
     */
    fun reset() {
        shouldShowGpxExport = false
        guidingJourney = null
        (guidingStatus as MutableLiveData).value =
            Pair(NavigationStatus.UNAVAILABLE, guidingJourney)
    }

    fun loadBikeGuidanceItinerary(guidingJourney: GuidingJourney) {
        val journey = guidingJourney.journey
        // Departure and arrival are taken once, before the coroutine starts, and become the
        // search's from and to.
        val (departure, arrival) = journey.getFromToPairs()

        viewModelScope.launch(Dispatchers.Main) {
            // Uses the first stored trip planner value, or a default TripPlanner if the flow
            // completes empty.
            val tripPreferenceModel = tripPreferences.tripPlanner.firstOrNull() ?: TripPlanner()
            val itineraryId = searchBikeItinerary(
                arrival = DateTools.parseISO8601Date(journey.arrivaldatetime),
                departure = DateTools.parseISO8601Date(journey.realstartdatetime),
                from = departure,
                to = arrival,
                bikeProfile = getBikeProfile(tripPreferenceModel.bikeProfile),
                bikeType = journey.nornetorBikeType(),
                criterion = getNornetorCriterion(journey.criterion)
            )

            // A null or empty id leaves status and journey as they were, but the itinerary points
            // below are still published.
            if (!itineraryId.isNullOrEmpty()) updateCurrentItinerary(
                itineraryId,
                guidingJourney
            )

            (itineraryPoints as MutableLiveData).value =
                bikeItineraryRepository.getItineraryPoints().map { list ->
                    ParcelableArrayListLatLng().apply {
                        // Each point pair is read as latitude first, then longitude.
                        addAll(list.map { LatLng(it.first, it.second) })
                    }
                }
        }
    }

    /**
     * Maps the journey criterion to the search's name for it, for example "BIKE_SAFER" gives
     * "SAFER". Any other value, including an unknown one, gives "RECOMMENDED".
     */
    private fun getNornetorCriterion(criterion: String) =
        when (criterion) {
            "BIKE_FASTER" -> "FASTER"
            "BIKE_SAFER" -> "SAFER"
            "BIKE_RECOMMENDED" -> "RECOMMENDED"
            else -> "RECOMMENDED"
        }

    /**
     * SLOW gives BEGINNER, NORMAL gives MEDIAN and FAST gives EXPERT. Any other profile falls back
     * to MEDIAN.
     */
    private fun getBikeProfile(bikeProfile: Profile) =
        when (bikeProfile) {
            Profile.SLOW -> ItineraryParams.BikeProfile.BEGINNER
            Profile.NORMAL -> ItineraryParams.BikeProfile.MEDIAN
            Profile.FAST -> ItineraryParams.BikeProfile.EXPERT
            else -> ItineraryParams.BikeProfile.MEDIAN
        }

    fun shouldShowGpxExportMenuItem() =
        Parameters.hasBikeGuiding(getApplication<Application>()) && shouldShowGpxExport

    // Decodes the step's route shapes into lat/lng pairs, keeping the shapes' order
    private fun routePoints(step: Step?): List<Pair<Double, Double>> =
        step
            ?.routeProjection
            ?.map { shape ->
                MapTools
                    .decode(shape)
                    .map {
                        // Each shape is reversed, the list of shapes is reversed, flattened, then
                        // reversed again. With shapes [a1,a2] and [b1] this gives [a2,a1],[b1],
                        // then [b1],[a2,a1], then b1,a2,a1, and finally a1,a2,b1.
                        return@map Pair(it.latitude, it.longitude)
                    }.reversed()
            }?.reversed()
            ?.flatten()
            ?.reversed()
            .orEmpty()

    fun exportJourneyGpx(journey: Journey?) {
        // With a null journey the name becomes "null_null_bike".
        val gpxFileName = journey.run {
            "${journey?.from?.displayName}_${journey?.to?.displayName}_bike"
        }
        // Nothing is exported, and no toast is shown, when the manager has no itinerary points.
        navManager.getItineraryPoints()?.toMutableList()?.let { points: MutableList<Pair<Double, Double>> ->
            journey?.let {
                val steps = it.steps.orEmpty()
                // This is -1 when every step is a walk.
                val ride = steps.indexOfFirst { s -> s !is WalkStep }
                // A walk counts as leading only if it comes before the first non-walk step, or if
                // there is no such step. For [ride, walk] this gives null.
                val fromWalk = steps.firstOrNull { s -> s is WalkStep }?.takeIf { s -> ride < 0 || steps.indexOf(s) < ride }
                // Must be a different step from fromWalk and must come after the ride. For [walk,
                // ride] the only walk is already fromWalk, so this gives null. For [walk1, walk2]
                // it gives walk2.
                val toWalk = steps.lastOrNull { s -> s is WalkStep }?.takeIf { s -> s !== fromWalk && steps.indexOf(s) > ride }
                // Points from the first walk step are put in front of the guided bike points, and
                // points from the last walk step go after them. The exported track then runs from
                // departure to arrival. A single walk step is added once, on its own side of the
                // ride.
                points.addAll(0, routePoints(fromWalk))
                // The trailing walk's points are appended after the guided points.
                points.addAll(routePoints(toWalk))
            }
            val outputStr =
                GpxHelper.Companion.getPointsGpxAsString(
                    gpxFileName,
                    points
                )
            // Create file
            val gpxFile =
                File(
                    getApplication<Application>().getExternalFilesDir(null),
                    "GPX_${gpxFileName.replace(File.separatorChar, '_')}.gpx"
                )
            // Path separators in the display names were replaced above, so the file lands directly
            // in the app's external files directory. Writing an existing file overwrites it.
            if (!gpxFile.exists()) {
                gpxFile.createNewFile()
            }
            gpxFile.bufferedWriter().use { it.write(outputStr) }

            // Shows the full path so the user can find the file.
            Tools.toast(getApplication(), "File saved in:${gpxFile.absolutePath}")
        }
    }
}
