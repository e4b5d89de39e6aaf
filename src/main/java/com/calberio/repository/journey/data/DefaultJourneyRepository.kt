/*
 * Keeps journey-planner state for the app: it runs remote journey searches per mode, keeps the raw
 * response groups, and publishes mapped results through one state flow per mode. Later lookups
 * (cached journey by id, roadmap start, tag lists, favorite and recent replacement) all read the
 * raw groups kept by the last search of each mode, so a search must run before they can return
 * anything. The last request saved through saveLastRequest fills the POIs and date of every
 * favorite or recent item saved here. Schedules and KPIs go through in-memory Store caches with a
 * 30-second expiry, and journey history is paged from the remote source. Avoided lines and stops,
 * favorites and recents are delegated to their local data sources.
 */
package com.calberio.repository.journey.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.google.gson.Gson
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.route.flextime.FlextimeRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.journey.Kpi
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.toAvoidLineCore
import com.calberio.repository.journey.data.dao.toAvoidStopCore
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.repository.journey.data.model.JourneyType
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.BooleanTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.IntegerTag
import com.calberio.webservice.route.data.JourneysResponse.Group
import com.calberio.webservice.route.data.JourneysResponse.Group.ResultJourney
import com.calberio.webservice.route.data.KpiResponse
import com.calberio.webservice.route.data.toGroupsContainer
import com.calberio.webservice.route.data.toJourney
import com.calberio.webservice.route.data.toJourneyRequest
import com.calberio.webservice.route.data.toModel
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.toIso8601String
import java.util.Date
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository behind JourneyRepository; flextimeRepository may be null, in which case getFlextime
 * answers with an error instead of calling it.
 */
class DefaultJourneyRepository(
    internal val sdkTagManager: SDKTagManager,
    private val remote: JourneyRemoteDataSource,
    internal val appNetworkManager: AppNetworkManager,
    private val avoidJourneyDataSource: AvoidJourneyDataSource,
    private val favoriteJourneyDataSource: FavoriteJourneyDataSource,
    private val recentJourneyDataSource: RecentJourneyDataSource,
    private val gson: Gson,
    private val flextimeRepository: FlextimeRepository?
) : JourneyRepository {

    /*
    * Stores the last JourneyRequest done.
    * */
    private var lastJourneyRequest: JourneyRequest? = null

    /*
    * Stores all the last Journeys fetch.
    * These can be used to find a Journey matching a selection for example.
    * */
    private val lastJourneyResponse = hashMapOf<String, List<Group>?>()

    /**
     * One flow per mode key, created lazily by whichever of getJourney or requestJourneyResult
     * touches the mode first, so a collector that subscribed early receives later results; a null
     * value means no result yet or a request in flight.
     */
    private val journeyFlows = hashMapOf<String, MutableStateFlow<Result<JourneyGroupsContainer>?>>()

    /**
     * Creates and registers the flow when absent, so the same instance is later updated by
     * requestJourneyResult for this mode.
     */
    override fun getJourney(mode: String): Flow<Result<JourneyGroupsContainer>?> {
        return journeyFlows[mode] ?: MutableStateFlow<Result<JourneyGroupsContainer>?>(null).also {
            journeyFlows[mode] = it
        }
    }

    /**
     * The result is both returned to the caller and pushed into the mode's flow.
     */
    override suspend fun requestJourney(
        mode: String,
        parameters: JourneyRequest
    ): Result<JourneyGroupsContainer> {
        return requestJourneyResult(mode, parameters)
    }

    private suspend fun requestJourneyResult(
        mode: String,
        parameters: JourneyRequest
    ): Result<JourneyGroupsContainer> {
        val flow = journeyFlows.getOrPut(mode) { MutableStateFlow(null) }
        // Resetting to null before the remote call lets collectors tell a request in progress from
        // the previous result.
        flow.value = null
        return when (val result = remote.getJourney(
            mode,
            appNetworkManager.id,
            parameters.toJourneyRequest()
        )) {
            is Result.Success -> {
                // Raw groups are kept so that getCachedJourney, startRoadMapWithJourneyItem,
                // getMixpanelJourneyTags and getLastJourneyAsJson can find journeys from this
                // response.
                lastJourneyResponse[mode] = result.data.groups
                val groupsContainer = Result.Success(result.data.toGroupsContainer(appNetworkManager.network.brands))
                flow.value = groupsContainer
                groupsContainer
            }
            is Result.Error -> {
                // Cleared on error so later lookups for this mode return null instead of journeys
                // from an earlier, successful search.
                lastJourneyResponse[mode] = null
                Timber.w(result.exception, result.localizedMessage)
                flow.value = result
                result
            }
        }
    }

    /**
     * Schedule store keyed by JourneyScheduleKey; each key is fetched from the remote source and
     * held in memory for 30 seconds (60 seconds halved) after it was written, so repeated reads
     * within that window hit the cache.
     */
    override val journeyDepartures: Store<JourneyScheduleKey, Result<JourneySchedulesResponse>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { key: JourneyScheduleKey ->
                remote.getJourneySchedule(
                    key.stopAreaId,
                    key.stopPointId,
                    key.toStopAreaId,
                    key.toStopPointId,
                    key.direction,
                    key.lineId,
                    key.vehicleJourneyId,
                    key.destinationDisplay,
                    key.startDateTime,
                )
            },
        )
            .cachePolicy(
                MemoryPolicy
                    .builder<Any, Any>()
                    .setExpireAfterWrite(60.seconds / 2)
                    .build()
            )
            .build()

    /**
     * KPI store keyed by the start timestamp; the end of the range is the current time at fetch,
     * so a cached entry keeps the range of its fetch until it expires 30 seconds after being
     * written.
     */
    override val journeysKpi: Store<Long, List<Kpi>> =
        StoreBuilder.from<Long, List<Kpi>>(
            fetcher = Fetcher.of { from: Long ->
                val now = Date().time
                val result: Result<List<Kpi>> = when (val response = remote.getJourneysHistoryKpis(from, now)) {
                    is Result.Success -> {
                        // The outer catch turns any failure while mapping the whole list into an
                        // error, which the final step below then turns into an empty list.
                        try {
                            Result.Success(
                                response
                                    .data
                                    .mapNotNull {
                                        // A single KPI that fails to map is logged and dropped, so
                                        // one bad entry does not discard the rest.
                                        try {
                                            it.toModel()
                                        } catch (e: Exception) {
                                            Timber.parser(KpiResponse::class.simpleName ?: "Unknown", it, e)
                                            null
                                        }
                                    }
                            )
                        } catch (e: Exception) {
                            Result.Error(e)
                        }
                    }
                    is Result.Error -> response
                }
                // Errors never reach the store: they become an empty list, which is then cached
                // like any successful result.
                when (result) {
                    is Result.Success -> result.data
                    is Result.Error -> emptyList()
                }
            },
        )
            .cachePolicy(
                MemoryPolicy
                    .builder<Any, Any>()
                    .setExpireAfterWrite(60.seconds / 2)
                    .build()
            )
            .build()

    override fun saveLastRequest(journeyRequest: JourneyRequest) {
        lastJourneyRequest = journeyRequest
    }

    override fun getLastRequest(): JourneyRequest? {
        return lastJourneyRequest
    }

    /**
     * Scans every mode's stored groups in HashMap iteration order, whose order is not defined, and
     * returns the first journey whose id matches, mapped with the network's brands; null when no
     * mode holds it.
     */
    override fun getCachedJourney(id: String): Journey? {
        lastJourneyResponse.values.forEach { group ->
            group.orEmpty()
                .map { it.results.journeys }
                .flatten()
                .also { journeys ->
                    val index = journeys.indexOfFirst { it.id == id }
                    if (index >= 0) {
                        val journey = journeys[index]
                        return journey.toJourney(appNetworkManager.network.brands)
                    }
                }
        }
        return null
    }

    /**
     * The first group's results serve as a template whose journeys are replaced by the journeys of
     * all groups flattened, so journeyIndex is a position in that flattened list: with groups of 2
     * and 3 journeys, the first journey of the second group gets index 2. Finding the id also
     * sends the result-item tracking event.
     */
    override fun startRoadMapWithJourneyItem(journeyType: String, id: String): RoadmapJourneyItem? {
        val group = lastJourneyResponse[journeyType] ?: return null
        val result = group.firstOrNull()?.results ?: return null
        group.map { it.results.journeys }.flatten().also { journeys ->
            val index = journeys.indexOfFirst { it.id == id }
            if (index < 0) {
                return null
            }
            tagJourney(journeys[index], journeyType, result)
            val rawJourney = Gson().toJson(
                result.copy(journeys = journeys),
                ResultJourney::class.java
            )
            return RoadmapJourneyItem(
                journeyId = id,
                journeys = rawJourney,
                journeyIndex = index,
                journeyType = journeyType
            )
        }
    }

    /**
     * Returns the same merged, serialized result as the roadmap start, with every group's
     * journeys, whichever id is passed.
     */
    override fun getCachedJourneyResponse(journeyType: String, id: String): String? {
        val group = lastJourneyResponse[journeyType] ?: return null
        val result = group.firstOrNull()?.results ?: return null
        group.map { it.results.journeys }.flatten().also { journeys ->
            return Gson().toJson(
                result.copy(journeys = journeys),
                ResultJourney::class.java
            )
        }
    }

    /**
     * Sends one RESULT_ITEM event whose tag list comes from mixpanelJourneyTags, the same list
     * getMixpanelJourneyTags returns.
     */
    private fun tagJourney(
        journeySelected: ResultJourney.Journey,
        journeyType: String,
        journeyGroup: ResultJourney
    ) {
        val groupJourney = journeyGroup.journeys
        val connection = journeySelected.modes.computeJourneyConnection()
        val operator = journeySelected.computeOperator(journeySelected.paths)
        val operatorConnections = journeySelected.computeOperatorConnections(journeySelected.paths)
        sdkTagManager.track(Events.RESULT_ITEM.value) {
            tags = (
                mixpanelJourneyTags(
                    journeySelected,
                    journeyType,
                    journeyGroup,
                    groupJourney,
                    operator,
                    connection,
                    operatorConnections
                )
            )
            mixpanel(DefaultJourneyRepositoryTagJourneyClosure1x1)
            bi(DefaultJourneyRepositoryTagJourneyClosure1x2)
            xiti(DefaultJourneyRepositoryTagJourneyClosure1x3(journeyType, this@DefaultJourneyRepository))
            batch(DefaultJourneyRepositoryTagJourneyClosure1x4)
        }
    }

    /**
     * Builds the same tags as tagJourney without sending an event; first() throws if the stored
     * group list for this type is empty, while an unknown type or id yields an empty list.
     */
    override fun getMixpanelJourneyTags(journeyType: String, id: String): List<ISTag<*>> {
        val group = lastJourneyResponse[journeyType] ?: return emptyList()
        val result = group.map { it.results }.first()
        group.map { it.results.journeys }.flatten().also { journeys ->
            val index = journeys.indexOfFirst { it.id == id }
            if (index < 0) {
                return emptyList()
            }
            val journey = journeys[index]
            val connection = journey.modes.computeJourneyConnection()
            val operator = journey.computeOperator(journey.paths)
            val operatorConnections = journey.computeOperatorConnections(journey.paths)
            return mixpanelJourneyTags(
                journeySelected = journey,
                journeyType = journeyType,
                journeyGroup = result,
                groupJourney = journeys,
                operator = operator,
                connection = connection,
                operatorConnections = operatorConnections
            )
        }
    }

    private fun mixpanelJourneyTags(
        journeySelected: ResultJourney.Journey,
        journeyType: String,
        journeyGroup: ResultJourney,
        groupJourney: List<ResultJourney.Journey>,
        operator: String,
        connection: Pair<String, Int>,
        operatorConnections: String,
    ): List<ISTag<*>> {
        // The selected journey is the fastest when no other journey of the group takes less time
        val isFastest = if (groupJourney.size > 1) {
            // Null total times count as 0 and ties still count as fastest: with totals 600 and
            // 900, the 600 journey is fastest because none is lower; a lone result is never marked
            // fastest.
            groupJourney.any { (journeySelected.totaltime ?: 0) > (it.totaltime ?: 0) }.not()
        } else {
            false
        }
        // The time tag keeps only the remainder modulo 60 after dividing by 60, so a total of 4500
        // gives 75 and then 15; the distance tag truncates each path's distance with toInt before
        // summing, and missing ids become "N/A".
        return listOf(
            BaseTag(Events.RI_CATEGORY.value, journeyType),
            IntegerTag(Events.RI_TIME.value, ((journeySelected.totaltime ?: 0) / 60) % 60),
            IntegerTag(Events.RI_NB_STEP.value, journeySelected.paths.size),
            BooleanTag(Events.RI_FASTEST.value, isFastest),
            IntegerTag(Events.RI_NB_RESULT.value, groupJourney.size),
            BaseTag(Events.RI_MODE_CONNECTION.value, connection.first),
            IntegerTag(Events.RI_NB_CONNECTION.value, connection.second),
            BaseTag(Events.RI_MSP_CONNECTION.value, operatorConnections),
            BaseTag(
                Events.MSP.value,
                operator.takeIf { it.isNotEmpty() } ?: Events.NO_MSP.value
            ),
            BaseTag(Events.ITEM_SELECTED.value, journeySelected.id ?: "N/A"),
            BaseTag(Events.ITEM_LIST_ID.value, journeyGroup.journeysId ?: "N/A"),
            BaseTag(
                Events.RI_PRICE.value,
                getMixpanelPriceTag(journeySelected)
            ),
            IntegerTag(
                Events.RI_WALK_DISTANCE.value,
                journeySelected.totaldistancewalker ?: 0
            ),
            BaseTag(
                Events.RI_DISTANCE.value,
                journeySelected.paths.mapNotNull { it.distance }.sumOf { it.toInt() }.toString()
            )
        )
    }

    /**
     * The pricing block's total wins over the journey's own total; null or non-positive totals
     * give "0", and the bounds are inclusive, so 300 falls in "0 - 3€", 450 in "3 - 6€" and 1001
     * in "+ de 10€".
     */
    private fun getMixpanelPriceTag(journey: ResultJourney.Journey): String {
        val totalCost = journey.pricing?.totalcost ?: journey.totalcost
        return if (totalCost == null || totalCost <= 0) {
            "0"
        } else {
            when {
                totalCost <= 300 -> "0 - 3€"
                totalCost <= 600 -> "3 - 6€"
                totalCost <= 1000 -> "6 à 10€"
                else -> "+ de 10€"
            }
        }
    }

    /**
     * Mode strings that cannot be parsed are logged and dropped before counting.
     */
    private fun List<String>.computeJourneyConnection(): Pair<String, Int> {
        val modes = mapNotNull {
            try {
                Modes.fromEnumNullable(it)
            } catch (e: Exception) {
                Timber.parser(String::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.toMutableList()

        val modesToRemove = listOf(
            Modes.WALK,
            Modes.RIDESHARINGCHECKIN,
            Modes.RIDESHARINGCHECKOUT,
            Modes.FREEFLOATINGVEHICLECHECKIN,
            Modes.FREEFLOATINGVEHICLECHECKOUT,
            Modes.FREEFLOATINGVEHICLEINFORMATION,
            Modes.BIKESHARINGSTATION
        )

        // removeAll drops every occurrence of these modes, while repeated transit modes stay, so
        // two bus legs still count as two modes.
        modes.removeAll(modesToRemove)

        // Names that fail to resolve are logged and skipped; the rest are sorted so the tag does
        // not depend on leg order.
        val modesNames = modes.mapNotNull {
            try {
                it.mode
            } catch (e: Exception) {
                Timber.parser(Modes::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.sorted().joinToString()

        // The count is the number of modes left minus one, never negative: walk, bus, walk, tram
        // leaves bus and tram, giving 1 connection; nothing left gives NO_CONNECTION and 0.
        return Pair(
            modesNames.ifEmpty { Events.NO_CONNECTION.value },
            max(0, modes.size - 1)
        )
    }

    /**
     * Collects the operator ids of the legs whose mode is listed below; ridesharing uses the
     * journey-level operator. The set removes duplicates, each id is mapped to the network
     * operator's name, and ids with no matching operator are dropped. The result can be empty,
     * which the tag list replaces with NO_MSP.
     */
    private fun ResultJourney.Journey.computeOperator(
        paths: List<ResultJourney.Journey.Path>
    ): String = buildSet {
        for (path in paths) {
            when (Modes.fromEnumNullable(path.mode)) {
                Modes.VTC -> path.vtcInformation?.operatorId
                Modes.FREEFLOATINGVEHICLECHECKIN,
                Modes.FREEFLOATINGVEHICLECHECKOUT,
                Modes.FREEFLOATINGVEHICLEINFORMATION -> path.freeFloatingVehicleInformation?.operatorId
                Modes.CARRENTALCHECKIN -> path.carRentalStation?.operatorId
                Modes.BIKESHARINGSTATION -> path.bikesharingstation?.operatorId
                Modes.RIDESHARING -> ridesharingOperator
                Modes.PARK -> path.parking?.operatorId
                else -> null
            }?.also { add(it) }
        }
    }.mapNotNull { operatorId ->
        appNetworkManager.network.operators.find { operator -> operator.id == operatorId }?.name
    }.joinToString()

    /**
     * Unlike computeOperator, this keeps one entry per leg without removing duplicates, falls back
     * to the vehicle journey's operator for other modes, and joins raw ids rather than operator
     * names, so two legs run by the same operator list its id twice.
     */
    private fun ResultJourney.Journey.computeOperatorConnections(
        paths: List<ResultJourney.Journey.Path>
    ): String = paths.mapNotNull { path ->
        when (Modes.fromEnumNullable(path.mode)) {
            Modes.VTC -> path.vtcInformation?.operatorId
            Modes.FREEFLOATINGVEHICLECHECKIN,
            Modes.FREEFLOATINGVEHICLECHECKOUT,
            Modes.FREEFLOATINGVEHICLEINFORMATION -> path.freeFloatingVehicleInformation?.operatorId
            Modes.CARRENTALCHECKIN -> path.carRentalStation?.operatorId
            Modes.BIKESHARINGSTATION -> path.bikesharingstation?.operatorId
            Modes.RIDESHARING -> ridesharingOperator
            Modes.PARK -> path.parking?.operatorId
            else -> path.vehiclejourney?.operatorid
        }
    }.joinToString()

    /**
     * Stored lines that fail conversion are logged and left out of the result instead of failing
     * the whole read.
     */
    override suspend fun getAvoidLines(): List<AvoidLine> =
        avoidJourneyDataSource.getAllAvoidedLines().mapNotNull { avoidLineDb ->
            try {
                avoidLineDb.toAvoidLineCore()
            } catch (e: Exception) {
                Timber.parser(AvoidLineDb::class.simpleName ?: "Unknown", avoidLineDb, e)
                null
            }
        }

    override suspend fun avoidLine(avoidLine: AvoidLine) {
        avoidJourneyDataSource.saveAvoidLine(avoidLine)
    }

    override suspend fun removeAvoidedLine(id: String) {
        avoidJourneyDataSource.deleteAvoidedLine(id)
    }

    /**
     * Same rule as for lines: stops that fail conversion are logged and skipped.
     */
    override suspend fun getAvoidedStops(): List<AvoidStop> =
        avoidJourneyDataSource.getAllAvoidedStops().mapNotNull { avoidStopDb ->
            try {
                avoidStopDb.toAvoidStopCore()
            } catch (e: Exception) {
                Timber.parser(AvoidStopDb::class.simpleName ?: "Unknown", avoidStopDb, e)
                null
            }
        }

    override suspend fun avoidStop(avoidStop: AvoidStop) {
        avoidJourneyDataSource.insertAvoidedStop(avoidStop)
    }

    override suspend fun removeAvoidedStop(id: String) {
        avoidJourneyDataSource.deleteAvoidedStop(id)
    }

    /**
     * Each time the pager needs a new source, the factory creates a new JourneyHistoryPagingSource
     * with the same start value.
     */
    override fun pagedJourneyHistory(from: Long): Flow<PagingData<JourneysContainer>> {
        return getJourneyHistoryPager { JourneyHistoryPagingSource(remote, from) }
    }

    private fun getJourneyHistoryPager(
        pagingSourceFactory: () -> PagingSource<Int, ResultJourney>
    ): Flow<PagingData<JourneysContainer>> {
        // Loads pages of 10 without placeholders.
        val flow = Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = pagingSourceFactory
        )
            .flow
        return DefaultJourneyRepositoryGetJourneyHistoryPagerInlinedMapClosure(flow, this)
    }

    override suspend fun deleteJourneyHistory(): Result<Unit> {
        return remote.deleteJourneyHistory()
    }

    /**
     * The item is changed in place with POIs and date from the last saved request before being
     * stored, so without saveLastRequest it keeps null POIs and gets the current time as
     * departure.
     */
    override suspend fun addFavoriteJourney(item: JourneyItem) {
        setDataToJourneyItem(item)
        favoriteJourneyDataSource.saveJourney(item)
    }

    private fun setDataToJourneyItem(journeyItem: JourneyItem) {
        journeyItem.fromPoi = getFromPoiRequestAsString()
        journeyItem.toPoi = getToPoiRequestAsString()
        setJourneyDate(journeyItem)
    }

    /**
     * Serialized with the injected Gson; null when there is no last request or it has no origin
     * POI.
     */
    private fun getFromPoiRequestAsString(): String? {
        val fromPoiRequest = lastJourneyRequest?.from?.poi
        return fromPoiRequest?.let { gson.toJson(fromPoiRequest) }
    }

    private fun getToPoiRequestAsString(): String? {
        val toPoiRequest = lastJourneyRequest?.to?.poi
        return toPoiRequest?.let { gson.toJson(toPoiRequest) }
    }

    override suspend fun getFavoriteJourneys(): List<JourneyItem> {
        return favoriteJourneyDataSource.getAllFavoriteJourney()
    }

    override fun getFavoriteJourneysAsFlow(): Flow<List<JourneyItem>> {
        return favoriteJourneyDataSource.getAllFavoriteJourneyAsFlow()
    }

    override suspend fun getFavoriteJourney(uuid: String): JourneyItem? {
        return favoriteJourneyDataSource.getFavoriteJourney(uuid)
    }

    override suspend fun deleteFavoriteJourney(uuid: String) {
        favoriteJourneyDataSource.deleteFavoriteJourney(uuid)
    }

    override suspend fun deleteAllFavoriteJourneys() {
        favoriteJourneyDataSource.deleteAll()
    }

    override suspend fun getRecentJourneys(): List<JourneyItem> {
        return recentJourneyDataSource.getRecentJourneys()
    }

    override fun getRecentJourneysFlow(): Flow<List<JourneyItem>> {
        return recentJourneyDataSource.getRecentJourneysAsFlow()
    }

    override suspend fun getRecentJourney(uuid: String): JourneyItem? {
        return recentJourneyDataSource.getRecentJourney(uuid)
    }

    /**
     * The data source's deleteRecentJourneys runs before the item is filled and saved, so it
     * cannot remove the new item.
     */
    override suspend fun saveRecentJourney(item: JourneyItem) {
        recentJourneyDataSource.deleteRecentJourneys()
        setDataToJourneyItem(item)
        recentJourneyDataSource.saveJourney(item)
    }

    override suspend fun deleteRecentJourney(uuid: String) {
        recentJourneyDataSource.deleteRecentJourney(uuid)
    }

    /**
     * A null string gives null; malformed JSON makes Gson throw instead of returning null.
     */
    override suspend fun getJourneySummaryCode(journeyString: String?): String? {
        return journeyString?.let {
            val journey = gson.fromJson(journeyString, ResultJourney.Journey::class.java)
            return journey.summaryCode
        }
    }

    /**
     * Uses the first journey of the transport tab's last response and does nothing when there is
     * none; favorites are updated in place, while recents are saved again.
     */
    override suspend fun replaceFavoriteJourneyWithCurrent(uuid: String) {
        val lastJourneyAsJson = getLastJourneyAsJson() ?: return
        val journeyItem = JourneyItem(uuid, lastJourneyAsJson, JourneyType.FAVORITE)
        setDataToJourneyItem(journeyItem)
        favoriteJourneyDataSource.updateJourney(journeyItem)
    }

    override suspend fun getFlextime(
        isNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To,
    ): Result<Flextime> {
        // A missing flextime dependency is reported as an error result rather than thrown.
        if (flextimeRepository == null) {
            return Result.Error(NotImplementedError())
        }
        return flextimeRepository.getJourneyFlextime(
            isNow = isNow,
            fromLat = from.poi.latLng.latitude,
            fromLon = from.poi.latLng.longitude,
            toLat = to.poi.latLng.latitude,
            toLon = to.poi.latLng.longitude,
        )
    }

    override suspend fun replaceRecentJourneyWithCurrent(uuid: String) {
        val lastJourneyAsJson = getLastJourneyAsJson() ?: return
        val journeyItem = JourneyItem(uuid, lastJourneyAsJson, JourneyType.RECENT)
        setDataToJourneyItem(journeyItem)
        recentJourneyDataSource.saveJourney(journeyItem)
    }

    /**
     * Sets only one of the two dates and leaves the other as it was on the item; Now, or no saved
     * request, stores the current time as the departure.
     */
    private fun setJourneyDate(journeyItem: JourneyItem) {
        when (val routeDateType = lastJourneyRequest?.dateTime) {
            is JourneyRequest.RouteDateType.DepartureAt -> {
                journeyItem.departureDate = routeDateType.date.toIso8601String()
            }
            is JourneyRequest.RouteDateType.ArrivalBy -> {
                journeyItem.arrivalDate = routeDateType.date.toIso8601String()
            }
            JourneyRequest.RouteDateType.Now, null -> {
                journeyItem.departureDate =
                    Date().toIso8601String()
            }
        }
    }

    private fun getLastJourneyAsJson(): String? {
        // Reads the response stored under the TRANSPORT tab name, so a search must have been made
        // with exactly that string as its mode; only the first group's first journey is used.
        val group = lastJourneyResponse[RouteTabs.Itinerary.TRANSPORT.name]?.firstOrNull() ?: return null
        val result = group.results ?: return null
        val rawJourney = result.journeys?.firstOrNull() ?: return null
        return gson.toJson(rawJourney)
    }
}
