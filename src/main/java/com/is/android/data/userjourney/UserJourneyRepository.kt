/*
 * Fetches user journeys from a remote data source and caches them in memory, reloading lists that
 * are more than five minutes old. A full load stores the list with a timestamp. It also indexes
 * each journey in a keyed map, which update calls fill too. getLastUserJourney picks an entry from
 * that map as the current journey, and getLastUserJourneyStopInfo reads it, so the first must run
 * before the second. History pages are cached by page number under one shared timestamp, and
 * updates or cancellations zero both timestamps so the next read goes remote.
 */
package com.`is`.android.data.userjourney

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.asSuccess
import com.calberio.core.utilities.result.mapSuccess
import com.calberio.log.Timber
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.EarlyPickupJourney
import com.`is`.android.data.userjourney.model.EarlyPickupTimes
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.userjourney.model.toEarlyPickupJourney
import com.`is`.android.data.userjourney.model.toEarlyPickupTimes
import java.io.IOException

class UserJourneyRepository(private val remoteDataSource: UserJourneyDataSource) {

    /**
     * Keys are the journey id plus "_FOS" when it has more than one step, else "_DTD"; entries are
     * only added or overwritten, and clearCache leaves them in place.
     */
    private val currentUserJourneys = HashMap<String, UserJourneyResponse>()

    private var lastUserJourneys: List<UserJourneyResponse>? = null
    /**
     * History pages keyed by page number, kept in insertion order.
     */
    private var lastUserOldJourneys: LinkedHashMap<Int, UserJourneyHistoryResponse>? = null
    var earlyPickupJourney: UserJourneyResponse? = null
        private set

    /**
     * Set only when getLastUserJourney finds an entry; a miss keeps the previous value.
     */
    private var currentUserJourney: UserJourneyResponse? = null
    private var lastBookedUserJourneys: List<UserJourneyResponse>? = null
    /**
     * Timestamps are in milliseconds, and zero makes the next read reload.
     */
    private var lastUserJourneysUpdate: Long = 0L //Cache duration : 5min
    private var lastUserOldJourneysUpdate: Long = 0L //Cache duration : 5min

    suspend fun getUserJourney(id: String) : Result<UserJourneyResponse> {
        // Uses the cached list whatever its age and loads only when nothing is cached; a missing
        // id becomes an error carrying an IOException.
        return (lastUserJourneys?.let { Result.Success(it) } ?: load()).mapSuccess { cacheResult ->
            val userJourney = cacheResult.firstOrNull { it.id == id }
            //Trip should be found
            if(userJourney != null)
                Result.Success (userJourney)
            else
                Result.Error(
                    IOException("UserJourney {$id} not found in the list of journeys")
                )
        }
    }

    suspend fun fetchUserJourneyLive(userJourneyId: String) : Result<UserJourneyLiveResponse> {
        return loadUserJourneyLive(userJourneyId)
    }

    /**
     * Logs failures and returns the remote result as is; live data is never cached.
     */
    private suspend fun loadUserJourneyLive(userJourneyId: String) : Result<UserJourneyLiveResponse> {
        val result = remoteDataSource.getUserJourneyLive(userJourneyId)
        if (result is Result.Success) {
            val userJourneyLiveResponse = result.data
        } else if (result is Result.Error) {
            Timber.w(result.exception, result.localizedMessage)
        }
        return result
    }

    suspend fun getUserJourneys() : Result<List<UserJourneyResponse>> {
        // if the entry data has expired, refresh it
        return if (lastUserJourneysUpdate < System.currentTimeMillis() - USER_JOURNEY_UPDATE_THRESHOLD) {
            load()
        } else {
            // A fresh timestamp with a null list, as after clearCache, still triggers a load.
            lastUserJourneys?.let { Result.Success(it) } ?: load()
        }
    }

    suspend fun fetchUserJourneys() : Result<List<UserJourneyResponse>> {
        return load()
    }

    /**
     * On success stores the list and its time, then indexes each journey; journeys without an id
     * stay in the list but get no key.
     */
    private suspend fun load() : Result<List<UserJourneyResponse>> {
        val result = remoteDataSource.loadUserJourneys()
        if (result is Result.Success) {
            setLastUserJourneys(result.data)
            result.data.forEach {
                if (it.id == null) return@forEach
                // For example, id "42" with 3 steps gives "42_FOS", and with 0 or 1 step "42_DTD".
                // If the step count changes between loads, the journey lands under the other key
                // and the old entry remains.
                val journeyKey = "${it.id}${if (it.steps.size > 1) "_FOS" else "_DTD"}"
                currentUserJourneys[journeyKey] = it
            }
        } else if (result is Result.Error) {
            Timber.w(result.exception, result.localizedMessage)
        }
        return result
    }

    /**
     * Indexes the returned journeys into the keyed map like load does, but does not replace the
     * cached list or its timestamp.
     */
    suspend fun getUserJourneys(userJourneyRequest: List<UserJourneyRequest>?) : Result<List<UserJourneyResponse>> {
        val result = remoteDataSource.updateUserJourneys(userJourneyRequest)
        when (result) {
            is Result.Success -> {
                result.data.forEach {
                    if (it.id == null) return@forEach
                    val journeyKey = "${it.id}${if (it.steps.size > 1) "_FOS" else "_DTD"}"
                    currentUserJourneys[journeyKey] = it
                }
            }
            is Result.Error -> {
                Timber.w(result.exception, result.localizedMessage)
            }
        }
        return result
    }

    /**
     * Reads only the keyed map with no remote call, so a journey not yet loaded or updated comes
     * back as an error with a NullPointerException.
     */
    fun getLastUserJourney(id: String, mode: JourneyMode) : Result<UserJourneyResponse> {
        val journeyKey = when (mode) {
            JourneyMode.FOS -> "${id}_FOS"
            JourneyMode.DTD -> "${id}_DTD"
        }
        val lastJourney = currentUserJourneys[journeyKey]?.also { currentUserJourney = it }
        return lastJourney?.let { Result.Success(it) } ?: Result.Error(NullPointerException())
    }

    fun getLastUserJourneyStopInfo(
        stepIndex: Int,
        isFrom: Boolean
    ): Result<List<UserJourneyResponse.Step.PublicInfo>> {
        // A null current journey or an out-of-range stepIndex throws here and is logged and
        // returned as an error; a stop without public info yields an empty list.
        return try {
            val lineList =
                if (isFrom) currentUserJourney!!.steps[stepIndex].from?.publicInfo else currentUserJourney!!.steps[stepIndex].to?.publicInfo
            Result.Success(data = lineList ?: listOf())
        } catch (e: Exception) {
            Timber.w(e)
            Result.Error(e)
        }
    }

    suspend fun getUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int) : Result<UserJourneyHistoryResponse> {
        // One timestamp covers every page, so loading any page makes all cached pages count as
        // fresh; a page never cached is loaded.
        return if (lastUserOldJourneysUpdate < System.currentTimeMillis() - OLD_USER_JOURNEY_UPDATE_THRESHOLD) {
            // if the entry data has expired, refresh it
            loadUserJourneyHistory(nbResultsPerPage, pageNumber)
        } else {
            val lastUserOldJourneysResult =
                lastUserOldJourneys?.get(pageNumber)?.let { Result.Success(it) }
            lastUserOldJourneysResult ?: loadUserJourneyHistory(nbResultsPerPage, pageNumber)
        }
    }

    suspend fun fetchUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int)
    : Result<UserJourneyHistoryResponse> {
        return loadUserJourneyHistory(nbResultsPerPage, pageNumber)
    }

    private suspend fun loadUserJourneyHistory(nbResultsPerPage: Int, pageNumber: Int)
    : Result<UserJourneyHistoryResponse> {
        val result = remoteDataSource.getUserJourneyHistory(nbResultsPerPage, pageNumber)
        if (result is Result.Success) {
            setOldLastUserJourneys(result.data)
        } else if (result is Result.Error) {
            Timber.w(result.exception, result.localizedMessage)
        }
        return result
    }

    suspend fun updateUserJourney(userJourneyRequest: List<UserJourneyRequest>) : Result<List<UserJourneyResponse>> {
        // Both caches expire before the remote call, so the next reads reload even if the update
        // fails; the returned journeys are not cached here.
        resetLastRequestTime()
        resetLastOldRequestTime()
        return remoteDataSource.updateUserJourneys(userJourneyRequest)
    }

    suspend fun cancelUserJourney(userJourneyRequest: UserJourneyRequest) : Result<List<UserJourneyResponse>> {
        resetLastRequestTime()
        resetLastOldRequestTime()
        // Sends the single request as a one-element list through the same update call.
        return remoteDataSource.updateUserJourneys(listOf(userJourneyRequest))
    }

    // Sets the last loaded or fetched journeys and its timestamp
    private fun setLastUserJourneys(userJourneys: List<UserJourneyResponse>) {
        lastUserJourneys = userJourneys
        lastUserJourneysUpdate = System.currentTimeMillis()
    }

    // Sets the last loaded or fetched historic journeys and its timestamp
    private fun setOldLastUserJourneys(userJourneys: UserJourneyHistoryResponse) {
        // Stores the page under the number reported in the response, not the requested one, and
        // creates the map on the first page.
        lastUserOldJourneys?.let { it[userJourneys.page!!.number] = userJourneys } ?: kotlin.run {
            lastUserOldJourneys = linkedMapOf(userJourneys.page!!.number to userJourneys)
        }
        lastUserOldJourneysUpdate = System.currentTimeMillis()
    }

    // Expires the journeys cache
    private fun resetLastRequestTime() {
        lastUserJourneysUpdate = 0L
    }

    // Expires the historic journeys cache
    private fun resetLastOldRequestTime() {
        lastUserOldJourneysUpdate = 0L
    }

    /**
     * Kept as given, with no timestamp, and clearCache does not touch it.
     */
    fun setLastBookedUserJourneys(data: List<UserJourneyResponse>) {
        lastBookedUserJourneys = data
    }

    fun getLastBookedUserJourneys(): List<UserJourneyResponse>? {
        return lastBookedUserJourneys
    }

    suspend fun getAvailableDays() : Result<List<AvailabilityDatesResponse>> {
        return remoteDataSource.loadAvailabilityDates()
    }

    /**
     * Only the two lists are cleared. The keyed map, timestamps, current journey, booked list and
     * early pickup journey stay, and later reads fall through to a load because the lookups return
     * null.
     */
    suspend fun clearCache() : Result<Unit> {
        lastUserJourneys = null
        lastUserOldJourneys = null
        return Result.Success(Unit)
    }

    suspend fun sendUserPosition(latitude: Double, longitude: Double): Result<Unit> {
        return remoteDataSource.sendUserPosition(latitude, longitude)
    }

    suspend fun getPickupTimes(tripId: String): Result<EarlyPickupTimes> {
        return remoteDataSource.getPickupTimes(tripId).mapSuccess { it.toEarlyPickupTimes().asSuccess() }
    }

    suspend fun requestEarlyPickup(tripId: String, date: String): Result<EarlyPickupJourney> {
        // On success keeps the converted journey's userJourney as earlyPickupJourney.
        return remoteDataSource.requestEarlyPickup(tripId, date).mapSuccess { result ->
            val journey = result.toEarlyPickupJourney()
            earlyPickupJourney = journey.userJourney
            Result.Success(journey)
        }
    }

    suspend fun confirmEarlyPickup(tripId: String, sessionId: String?): Result<Unit> {
        // Keeps the first returned journey, or null for an empty list, and expires the journey
        // list cache but not the history cache.
        return remoteDataSource.confirmEarlyPickup(tripId, sessionId).mapSuccess { journeys ->
            earlyPickupJourney = journeys.firstOrNull()
            resetLastRequestTime()
            Result.Success(Unit)
        }
    }

    companion object {
        // Max cache age in ms (5 minutes)
        private const val USER_JOURNEY_UPDATE_THRESHOLD = 300000
        private const val OLD_USER_JOURNEY_UPDATE_THRESHOLD = 300000
    }
}
