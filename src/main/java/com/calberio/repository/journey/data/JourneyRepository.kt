package com.calberio.repository.journey.data

import androidx.paging.PagingData
import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.journey.Kpi
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdktagmanager.tags.ISTag
import kotlinx.coroutines.flow.Flow

/**
 * Journey data access: route requests, schedules, history, favorites, recent journeys, and avoided
 * stops and lines.
 */
interface JourneyRepository {

    /**
     * get KPI journeys
     */
    val journeysKpi: Store<Long, List<Kpi>>

    /**
     * get journeys flextime
     */
    suspend fun getFlextime(
        isNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To
    ): Result<Flextime>

    /**
     * get departures journeys
     */
    val journeyDepartures: Store<JourneyScheduleKey, Result<JourneySchedulesResponse>>

    /**
     * get journey
     */
    fun getJourney(mode: String): Flow<Result<JourneyGroupsContainer>?>

    /**
     * request journey
     */
    suspend fun requestJourney(
        mode: String,
        parameters: JourneyRequest
    ): Result<JourneyGroupsContainer>

    /**
     * save last request
     */
    fun saveLastRequest(journeyRequest: JourneyRequest)

    /**
     * get last request
     */
    fun getLastRequest(): JourneyRequest?

    /**
     * get a favorite journey by its uuid
     */
    suspend fun getFavoriteJourney(uuid: String): JourneyItem?

    /**
     * get all favorite journeys saved
     */
    suspend fun getFavoriteJourneys(): List<JourneyItem>

    /**
     * get all favorite journeys saved as flow
     */
    fun getFavoriteJourneysAsFlow(): Flow<List<JourneyItem>>

    /**
     * delete a favorite journey by its uuid
     */
    suspend fun deleteFavoriteJourney(uuid: String)

    /**
     * delete all favorite journeys
     */
    suspend fun deleteAllFavoriteJourneys()

    /**
     * add a favorite journey
     */
    suspend fun addFavoriteJourney(item: JourneyItem)

    /**
     * replace a favorite journey with the current journey
     */
    suspend fun replaceFavoriteJourneyWithCurrent(uuid: String)

    /**
     * get a recent journey by its uuid
     */
    suspend fun getRecentJourney(uuid: String): JourneyItem?

    /**
     * get all recent journeys saved
     */
    suspend fun getRecentJourneys(): List<JourneyItem>

    /**
     * get all recent journeys saved as flow
     */
    fun getRecentJourneysFlow(): Flow<List<JourneyItem>>

    /**
     * delete a recent journey by its uuid
     */
    suspend fun deleteRecentJourney(uuid: String)

    /**
     * save a recent journey
     */
    suspend fun saveRecentJourney(item: JourneyItem)


    /**
     * generate a JourneyItem and start its roadmap
     */
    fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem?

    /**
     * get the journey summary code
     */
    suspend fun getJourneySummaryCode(journeyString: String?): String?

    /**
     * get cached journey response
     */
    fun getCachedJourneyResponse(journeyType: String, id: String): String?

    /**
     * Looks up a cached journey by its id alone, unlike getCachedJourneyResponse which also takes
     * a journey type.
     */
    fun getCachedJourney(id: String): Journey?

    /**
     * get the mixpanel journey's tags
     */
    fun getMixpanelJourneyTags(journeyType: String, id: String): List<ISTag<*>>

    /**
     * get a paged list of journey history
     */
    fun pagedJourneyHistory(from: Long): Flow<PagingData<JourneysContainer>>

    /**
     * delete all journey history objects
     */
    suspend fun deleteJourneyHistory(): Result<Unit>

    /**
     * replace a journey from the recent list with the current(modified) journey
     */
    suspend fun replaceRecentJourneyWithCurrent(uuid: String)

    /**
     * save an avoided stop point
     */
    suspend fun avoidStop(avoidStop: AvoidStop)

    /**
     * get a list of avoided stop points
     */
    suspend fun getAvoidedStops(): List<AvoidStop>

    /**
     * delete avoided stop point
     */
    suspend fun removeAvoidedStop(id: String)

    /**
     * save an avoided line
     */
    suspend fun avoidLine(avoidLine: AvoidLine)

    /**
     * get a list of avoided lines
     */
    suspend fun getAvoidLines(): List<AvoidLine>

    /**
     * delete avoided line
     */
    suspend fun removeAvoidedLine(id: String)
}
