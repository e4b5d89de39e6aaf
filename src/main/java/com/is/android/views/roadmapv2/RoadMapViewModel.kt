/*
 * Holds the state of one roadmap. It loads a list of journeys once per arguments and keeps an
 * index into it; on each selection it publishes the journey, its shape, the previous/next button
 * states, the disruption banner and the favourite state. Favourites are tracked per journey index
 * by uuid. That uuid ties the stored favourite to the reminder work tagged with it, so removing
 * the favourite cancels its reminders. Journeys opened from results are also saved as recent and
 * checked for a departure that has passed.
 */
package com.`is`.android.views.roadmapv2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.calberio.core.util.Feature
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.buildStepsV2
import com.`is`.android.domain.usecases.favoritejourney.AddFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.SaveJourneyAsRecentLocalUseCase
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapListener
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The roadmap of one journey, shared by the roadmap screen, its timeline and its map. The journey
 * comes from the route results (with the other journeys of its tab, reached with previous / next),
 * or from a favourite or recent journey saved on the device.
 */
class RoadMapViewModel(
    application: Application,
    private val tagManager: SDKTagManager,
    private val guidingManager: GuidingManager,
    private val guidingRepository: GuidingRepository,
    private val journeyRepository: JourneyRepository,
    private val context: Context,
    private val favoritesManager: FavoritesManager,
    private val workManager: WorkManager,
    private val gson: Gson,
    private val getJourney: GetJourneyLocalUseCase,
    private val addFavoriteJourney: AddFavoriteJourneyLocalUseCase,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val saveJourneyAsRecent: SaveJourneyAsRecentLocalUseCase,
) : AndroidViewModel(application), RoadMapV2MapListener {

    /**
     * Holds the loaded journeys; once a load succeeds, journeyIndex always stays within this list.
     */
    private var journeys: List<Journey> = emptyList()
    private var journeyIndex = 0
    /**
     * Set only for journeys read from results. It is also the key for the cached response and for
     * the tracking tags.
     */
    private var journeyType: String? = null
    private var favoriteUuid: String? = null
    /**
     * Holds the favourite uuid of each journey index not currently shown; the shown journey's uuid
     * lives in favoriteUuid.
     */
    private val favoriteUuids = mutableMapOf<Int, String?>()
    private var loadedArguments: Bundle? = null

    private val _currentJourney = MutableLiveData<Journey>()
    val currentJourney: LiveData<Journey> get() = _currentJourney

    private val _currentTripShape = MutableLiveData<TripShapeV2>()
    val currentTripShape: LiveData<TripShapeV2> get() = _currentTripShape

    private val _isPreviousJourneyButtonEnabled = MutableLiveData(false)
    val isPreviousJourneyButtonEnabled: LiveData<Boolean> get() = _isPreviousJourneyButtonEnabled
    private val _isNextJourneyButtonEnabled = MutableLiveData(false)
    val isNextJourneyButtonEnabled: LiveData<Boolean> get() = _isNextJourneyButtonEnabled

    private val _isFavorite = MutableLiveData(false)
    val isFavorite: LiveData<Boolean> get() = _isFavorite

    private val _loadError = MutableLiveData<Event<Unit>>()
    val loadError: LiveData<Event<Unit>> get() = _loadError

    /**
     * A journey opened from the results whose departure has passed: better searched again.
     */
    private val _journeyOutdated = MutableLiveData<Event<Unit>>()
    val journeyOutdated: LiveData<Event<Unit>> get() = _journeyOutdated

    /**
     * Draws the guiding geofences and the raw itinerary on the map, when the caller asks for it.
     */
    private val _devOptionDebugHighlight = MutableLiveData<Boolean>()
    val devOptionDebugHighlight: LiveData<Boolean> get() = _devOptionDebugHighlight

    /**
     * The disruption banner shows while the journey crosses a disrupted line, until closed.
     */
    val visibleAlertDisruption = ObservableBoolean(false)

    /**
     * The trip options the timeline is laid out with (accessibility details).
     */
    val tripParameter: TripParameter? by lazy { TripParameter(context, false, emptyList()) }

    /**
     * The stops where guidance would alert the user: every step's end.
     */
    val geofencesStops: List<Stop>
        get() = currentJourney.value?.steps.orEmpty().mapNotNull { it.to ?: it.toStop }

    /**
     * Loads the journey the arguments name, once per arguments.
     */
    fun load(arguments: Bundle?) {
        // A repeated call with the same arguments returns at once, so the journey is neither
        // reloaded nor saved as recent a second time.
        if (arguments == null || arguments == loadedArguments) return
        loadedArguments = arguments
        // The debug-highlight flag is set before the coroutine starts, so observers see it at
        // once.
        _devOptionDebugHighlight.value = arguments.getBoolean(INTENT_OPTIONS_DEBUG_HIGHLIGHT, false)
        viewModelScope.launch {
            val favorite = arguments.getString(Feature.RoadMap.INTENT_FAVORITE_JOURNEY_UUID)
            val recent = arguments.getString(Feature.RoadMap.INTENT_RECENT_JOURNEY_UUID)
            val loaded = try {
                when {
                    favorite != null -> listOfNotNull(getJourney(favorite, false)).also { favoriteUuid = favorite }
                    recent != null -> listOfNotNull(getJourney(recent, true))
                    else -> loadFromResults(arguments)
                }
            } catch (e: Exception) {
                // Any failure, a malformed cached response included, ends as an empty list and so
                // as a load error.
                emptyList()
            }
            if (loaded.isEmpty()) {
                _loadError.value = Event(Unit)
                return@launch
            }
            journeys = loaded
            journeyIndex = if (favorite == null && recent == null) {
                // The index from the results is clamped to the loaded list: with 5 journeys, an
                // index of 7 becomes 4 and a negative one becomes 0. A saved journey is alone, at
                // index 0.
                arguments.getInt(Feature.RoadMap.INTENT_JOURNEY_INDEX, 0).coerceIn(0, loaded.size - 1)
            } else 0
            // Set here because select leaves the favourite state untouched when the index does not
            // change, as on this first call.
            _isFavorite.value = favoriteUuid != null
            select(journeyIndex)
            // A journey opened from the results is kept among the recent journeys
            if (favorite == null && recent == null) {
                if (isJourneyOutdated()) _journeyOutdated.value = Event(Unit)
                // Each opening from the results saves the journey under a fresh uuid.
                saveJourneyAsRecent(UUID.randomUUID().toString(), journeys[journeyIndex])
            }
        }
    }

    /**
     * Every journey of the results tab, in order: the repository keeps the last results of each
     * tab as the server sent them, which the roadmap's journeys are read from.
     */
    private fun loadFromResults(arguments: Bundle): List<Journey> {
        val journeyId = arguments.getString(Feature.RoadMap.INTENT_JOURNEY_ID) ?: return emptyList()
        journeyType = arguments.getString(Feature.RoadMap.INTENT_JOURNEY_ITINERARY_TYPE)
        val results = journeyType?.let { journeyRepository.getCachedJourneyResponse(it, journeyId) } ?: return emptyList()
        // Every element of the response's journeys array is mapped to a Journey. A response
        // without that array throws, which load turns into a load error.
        return JsonParser.parseString(results).asJsonObject.getAsJsonArray("journeys")
            .map { gson.fromJson(it, Journey::class.java) }
    }

    private fun select(index: Int) {
        // Example: journey 0 is a favourite with uuid A. select(1) stores A for index 0 and takes
        // index 1's uuid, which is none, so the star clears; a later select(0) brings A back.
        if (index != journeyIndex) {
            // each journey keeps its own favourite
            favoriteUuids[journeyIndex] = favoriteUuid
            favoriteUuid = favoriteUuids[index]
            _isFavorite.value = favoriteUuid != null
        }
        journeyIndex = index
        val journey = journeys[index]
        // Steps are built once and kept on the journey object, so moving back and forth does not
        // rebuild them.
        if (journey.steps == null) journey.buildStepsV2(context, tripParameter, favoriteUuid != null)
        _currentJourney.value = journey
        // A fresh shape is built from the journey's steps on every selection.
        _currentTripShape.value = TripShapeV2().apply { buildShape(context, journey.steps, true, true) }
        // With a single journey, both buttons are disabled.
        _isPreviousJourneyButtonEnabled.value = index > 0
        _isNextJourneyButtonEnabled.value = index < journeys.size - 1
        // The banner reopens on every selection of a journey whose paths carry disruptions, even
        // if it was closed on another journey.
        visibleAlertDisruption.set(journey.paths.orEmpty().any { !it.disruptions.isNullOrEmpty() })
    }

    override fun selectPreviousJourney() {
        // Moves past either end are ignored, so these guards match the enabled state of the
        // buttons.
        if (journeyIndex > 0) select(journeyIndex - 1)
    }

    override fun selectNextJourney() {
        if (journeyIndex < journeys.size - 1) select(journeyIndex + 1)
    }

    fun onAlertDisruptionClicked() {
        tagManager.track { mixpanel(Events.ROADMAP_TRAFIC.value) }
        visibleAlertDisruption.set(false)
    }

    /**
     * A journey whose departure has passed can no longer be followed as it is: one leaving before
     * the minute before the current one. A journey leaving now starts at the second of its search
     * (the roadmap is not told the search's date), and opened from its results at once it may be
     * a minute's turn later, in the minute after its start.
     */
    fun isJourneyOutdated(): Boolean = currentJourney.value?.realStartDate?.before(
        Calendar.getInstance().apply { add(Calendar.MINUTE, -1); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
    ) == true

    fun addToFavorites() {
        val journey = currentJourney.value ?: return
        // The uuid is made up front, but favoriteUuid takes it only after the journey is stored. A
        // reminder scheduled before that finds no uuid and returns.
        val uuid = UUID.randomUUID().toString()
        viewModelScope.launch {
            addFavoriteJourney(uuid, journey)
            favoriteUuid = uuid
            _isFavorite.value = true
            tagManager.track { mixpanel(Events.ROADMAP_ADD_JOURNEY_FAVORITE.value) }
        }
    }

    fun removeFromFavorites() {
        val uuid = favoriteUuid ?: return
        viewModelScope.launch {
            deleteFavoriteJourney(uuid)
            // Reminders were enqueued with this uuid as their tag, so every pending reminder for
            // this favourite is cancelled.
            workManager.cancelAllWorkByTag(uuid)
            favoriteUuid = null
            _isFavorite.value = false
        }
    }

    /**
     * An event of the calendar app for the journey, from its departure to its arrival.
     */
    fun getCalendarIntent(context: Context): Intent? {
        val journey = currentJourney.value ?: return null
        val departure = journey.realStartDate ?: return null
        return Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, departure.time)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (journey.arrivalDate ?: departure).time)
            .putExtra(CalendarContract.Events.TITLE, journey.title(context))
    }

    /**
     * Notifies the user offsetMillis before the favourite journey leaves; removing the favourite
     * cancels it (the work is tagged with the favourite's uuid).
     */
    fun scheduleReminderForFavoriteJourney(offsetMillis: Long) {
        val uuid = favoriteUuid ?: return
        val journey = currentJourney.value ?: return
        val departure = journey.realStartDate ?: return
        // Example: a departure at 10:30, an offset of 15 minutes and a current time of 10:00 give
        // a delay of 15 minutes; at 10:20 the delay would be -5 minutes.
        val delay = departure.time - offsetMillis - System.currentTimeMillis()
        // A reminder time that has already passed schedules nothing.
        if (delay <= 0) return
        val request = OneTimeWorkRequestBuilder<FavoriteJourneyReminderWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf(FavoriteJourneyReminderWorker.KEY_TITLE to journey.title(context)))
            .addTag(uuid)
            .build()
        workManager.enqueue(request)
    }

    /**
     * The tags the actions of the timeline are tracked with: those of the journey in its results.
     */
    fun journeyMetaData(): List<BaseTag>? {
        val type = journeyType ?: return null
        val id = currentJourney.value?.id ?: return null
        // Any failure in the repository gives null, as does a journey that did not come from
        // results.
        return runCatching { journeyRepository.getMixpanelJourneyTags(type, id).filterIsInstance<BaseTag>() }.getOrNull()
    }

    /**
     * Hands the journey to the guidance screen.
     */
    fun startGuiding() {
        // Nothing is saved when there is no current journey.
        guidingRepository.saveGuiding(guidingJourney() ?: return)
    }

    /**
     * The journey as guidance takes it (its bike itinerary is loaded from it too).
     */
    fun guidingJourney(): GuidingJourney? =
        currentJourney.value?.let { GuidingJourney(it, journeyType, currentTripShape.value, null) }

    /**
     * Used both for the calendar event title and for the reminder text; missing place names become
     * empty strings.
     */
    private fun Journey.title(context: Context): String =
        context.getString(com.`is`.android.R.string.roadmap_calendar_title, from?.name.orEmpty(), to?.name.orEmpty())

    companion object {
        const val INTENT_OPTIONS_DEBUG_HIGHLIGHT = "intent_options_debug_highlight"
    }
}
