/*
 * Fetches nearby places, map points and shapes from a remote source, turns the responses into
 * domain models, and keeps clustering levels for the map. List loads replace an in-memory
 * proximity list, which later cache lookups, writes and updates read and change; map loads are not
 * stored. Each conversion drops and logs single items that fail to parse, so one malformed entry
 * does not fail the whole result. Clustering levels come from a JSON string or from a bundled raw
 * resource, and each successful reload puts a new Event on configurationReloaded. When the current
 * network id equals ALESY_NETWORK_ID, list and map results keep only ride-sharing stations.
 */
package com.calberio.repository.proximity.data

import android.content.res.Resources
import com.google.gson.Gson
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
import com.calberio.repository.proximity.R
import com.calberio.repository.proximity.data.model.ClusterLevel
import com.calberio.repository.proximity.data.model.ClusterLevelResponse
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.repository.proximity.data.model.ProximityClusteringResponse
import com.calberio.repository.proximity.data.model.ProximityComponent
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.repository.proximity.data.model.ProximityMapComponent
import com.calberio.repository.proximity.data.model.ProximityPointResponse
import com.calberio.repository.proximity.data.model.ShapesResponse
import com.calberio.repository.proximity.data.model.toClusterLevel
import com.calberio.repository.proximity.data.model.toProximityComponent
import com.calberio.repository.proximity.data.model.toProximityPoint
import com.calberio.repository.proximity.data.model.toShape
import com.calberio.sdk.result.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Proximity is a data repository that holds the data loaded from the remote data source,
 * keeping the last results in memory so they can be read locally.
 */
class ProximityRepository : KoinComponent {
    /**
     * These are resolved lazily from Koin on first access, so a missing definition fails at the
     * first call that uses it rather than at construction.
     */
    private val remote: ProximityRemoteDataSource by inject()
    private val networkManager: AppNetworkManager by inject()
    private val resources: Resources by inject()
    private val gson: Gson by inject()

    companion object {
        // The filters compare this against networkManager.id on every load, so a network change
        // applies from the next call.
        private const val ALESY_NETWORK_ID = 51
    }

    /**
     * Null until the first successful list load or cache write; while null, lookups return null
     * and updateProximityPlaceItem returns without doing anything.
     */
    private var proximities: List<Proximity>? = null
    private var lastPosition: LatLng? = null
    /**
     * Null until a config is loaded; getCachedClusteringConfig uses null to decide whether to read
     * the bundled resource.
     */
    private var clusteringConfig: List<ClusterLevel>? = null

    /**
     * The initial Event means a collector gets a value as soon as it subscribes; each clustering
     * reload assigns a new Event.
     */
    private val _configurationReloaded = MutableStateFlow<Event<Unit>>(Event(Unit))
    val configurationReloaded: StateFlow<Event<Unit>> = _configurationReloaded

    suspend fun getProximityListComponent(latLng: LatLng?, limit: Int? = null): ProximityComponent {
        // Any error becomes a component with two empty lists, and the exception itself is only
        // logged inside loadProximityList.
        return when (val result = loadProximityList(latLng, limit)) {
            is Result.Success -> result.data
            else -> ProximityComponent(emptyList(), emptyList())
        }
    }

    suspend fun getProximityMapComponent(bounds: LatLngBounds, context: ProximityContext = ProximityContext.PROXIMITY_HOME, limit: Int? = null): Result<List<Point>> { // Wrap the data into a Result class
        // Corners go north-west, north-east, south-east, south-west; for SW (10, 20) and NE (11,
        // 21) this gives (11,20), (11,21), (10,21), (10,20).
        val points = listOf(
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude),
            LatLng(bounds.northeast.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude)
        )
        // Passing a null position sends loadProximityMap down the bounds branch; the shapes in the
        // result are dropped here.
        return when (val result = loadProximityMap(null, points, context, limit)) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.points)
        }
    }

    suspend fun getProximityMapComponent(latLng: LatLng, context: ProximityContext = ProximityContext.PROXIMITY_HOME, limit: Int? = null): Result<ProximityMapComponent> {
        return loadProximityMap(latLng, null, context, limit)
    }

    suspend fun getAllProximityMapComponent(limit: Int? = null): Result<List<Point>> {
        return loadAllProximityMap(limit)
    }

    /*
     * Cache for ProximityPlace items
     * ClusteredLineStopPoint entries are matched by lat/lng instead of id
     */
    fun writeProximityPlaceItemIntoCache(item: Proximity.ProximityPlace) {
        // Appends even if an entry with the same id is already cached; lookups use firstOrNull, so
        // the earlier entry wins.
        proximities = proximities.orEmpty() + item
    }

    fun getProximityPlaceItemFromCache(id: String, latLng: LatLng? = null): Proximity.ProximityPlace? {
        return proximities?.filterIsInstance<Proximity.ProximityPlace>()
            ?.firstOrNull {
                // For clustered line stops the id argument is ignored, so with the default null
                // latLng such a stop matches only if its own position equals null.
                if (it.place is Place.ClusteredLineStopPoint) {
                    it.place.latLng == latLng
                } else {
                    it.place.id == id
                }
            }
    }

    fun getProximityZoneItemFromCache(id: String): Proximity.ProximityZone? {
        return proximities?.filterIsInstance<Proximity.ProximityZone>()
            ?.firstOrNull { it.zone.id == id }
    }

    fun updateProximityPlaceItem(item: Place) {
        val currentItem = proximities?.toMutableList() ?: return
        // Matches by id for every place type, including clustered line stops, unlike the cache
        // lookup.
        val index = currentItem.indexOfFirst { it is Proximity.ProximityPlace && it.place.id == item.id }
        // Works on a copy and assigns it back only when a match is found; with no match the cached
        // list stays as it was.
        if (index != -1) {
            val updatedProximityPlace = (currentItem[index] as Proximity.ProximityPlace).copy(place = item)
            currentItem[index] = updatedProximityPlace
            proximities = currentItem
        }
    }

    /*
     * Network calls
     */
    private suspend fun loadProximityList(latLng: LatLng?, limit: Int?): Result<ProximityComponent> {
        return when (val result = remote.loadProximity(latLng, limit)) {
            is Result.Success -> {
                // Recorded only on success, so a failed call keeps the position from the previous
                // successful load.
                lastPosition = latLng
                val proximityComponent = result.data.toProximityComponent()
                // Filtering runs before caching, so the cache never holds entries that the network
                // filter removed.
                val proximityFiltered = shouldFilterRideSharingStation(proximityComponent)
                setProximityListResult(proximityFiltered.proximities) // this saves API data
                Result.Success(proximityFiltered)
            }
            is Result.Error -> result.also { Timber.w(result.exception) }
        }
    }

    // Loads the map points either around a position or inside the given corners
    private suspend fun loadProximityMap(latLng: LatLng?, bounds: List<LatLng>?, context: ProximityContext, limit: Int?): Result<ProximityMapComponent> {
        val response = when {
            // This precondition is thrown, not returned as a Result.Error, so it escapes the
            // Result handling of the callers.
            latLng == null && bounds == null -> throw IllegalStateException("At least one of LatLng or LatLngBounds must be given")
            else -> if (latLng == null) {
                remote.loadMapPoints(
                    null,
                    bounds?.map { it.latitude.toString() + "," + it.longitude.toString() },
                    context,
                    limit
                )
            } else {
                remote.loadMapPoints(latLng, null, context, limit)
            }
        }
        return when (val result = response) {
            is Result.Success -> {
                val responses = result.data.proximityPoints
                    .mapNotNull { response ->
                        try {
                            response.toProximityPoint()
                        } catch (e: Exception) {
                            // Logs the type name together with the raw response; the "Unknown"
                            // fallback covers a null simpleName.
                            Timber.parser(ProximityPointResponse::class.simpleName ?: "Unknown", response, e)
                            null
                        }
                    }

                // The network filter applies only to points; shapes are kept whatever the network.
                val points = shouldFilterRideSharingStationPoint(responses)
                val shapes = result.data.shapeResponses
                    .mapNotNull { response ->
                        try {
                            // A response with no shapeLine yields null and is dropped without a
                            // log entry.
                            response.shapeLine?.toShape()
                        } catch (e: Exception) {
                            Timber.parser(ShapesResponse::class.simpleName ?: "Unknown", response, e)
                            null
                        }
                    }

                Result.Success(ProximityMapComponent(points, shapes))
            }
            is Result.Error -> result.also { Timber.w(result.exception) }
        }
    }

    private suspend fun loadAllProximityMap(limit: Int?): Result<List<Point>> {
        // Unlike the other map load, no network filter is applied to these points.
        return when (val result = remote.loadAllMapPoints(limit)) {
            is Result.Success -> {
                val responses = result.data.proximityPoints
                    .mapNotNull { response ->
                        try {
                            response.toProximityPoint()
                        } catch (e: Exception) {
                            Timber.parser(ProximityPointResponse::class.simpleName ?: "Unknown", response, e)
                            null
                        }
                    }

                Result.Success(responses)
            }
            is Result.Error -> result.also { Timber.w(result.exception) }
        }
    }

    /*
     * Clustering config
     */
    fun validateClusteringConfig(json: String): Option<Throwable> {
        // Returns the parse exception as some, or none when Gson parses the text; levels are not
        // converted and no state changes.
        return runCatching { gson.fromJson(json, ProximityClusteringResponse::class.java) }
            .exceptionOrNull()
            ?.some() ?: none()
    }

    fun loadClusteringConfig(json: String) {
        // A Gson exception here propagates, leaving clusteringConfig and the flow as they were;
        // validateClusteringConfig lets callers check the text first.
        val clusteringResponse = gson.fromJson(json, ProximityClusteringResponse::class.java)
        clusteringConfig = clusteringResponse.config
            .mapNotNull { response ->
                try {
                    response.toClusterLevel()
                } catch (e: Exception) {
                    Timber.parser(ClusterLevelResponse::class.simpleName ?: "Unknown", response, e)
                    null
                }
            }

        // Emitted after the assignment, so collectors reading the config on this event see the new
        // levels.
        _configurationReloaded.value = Event(Unit)
    }

    fun getRawClusteringConfig(): ProximityClusteringResponse {
        val rawResource = resources.openRawResource(R.raw.cluster_config)
        // use closes the reader and with it the resource stream, also when reading throws.
        val json = rawResource.bufferedReader().use { it.readText() }
        return gson.fromJson(json, ProximityClusteringResponse::class.java)
    }

    // Reads the bundled clustering config and caches it
    fun getClusteringConfig(): List<ClusterLevel> {
        val clusteringResponse = getRawClusteringConfig()
        val config = clusteringResponse.config
            .mapNotNull { response ->
                try {
                    response.toClusterLevel()
                } catch (e: Exception) {
                    Timber.parser(ClusterLevelResponse::class.simpleName ?: "Unknown", response, e)
                    null
                }
            }
        // Overwrites any config loaded earlier from a JSON string.
        clusteringConfig = config

        _configurationReloaded.value = Event(Unit)

        return config
    }

    fun getCachedClusteringConfig(): List<ClusterLevel> {
        // The first call reads the resource and also emits a reload event; an empty list is not
        // null, so it stays cached.
        return clusteringConfig ?: getClusteringConfig()
    }

    private fun setProximityListResult(proximities: List<Proximity>) {
        this.proximities = proximities
    }

    private fun shouldFilterRideSharingStation(component: ProximityComponent): ProximityComponent {
        // On the Alesy network, only ride-sharing stations are kept
        if (networkManager.id == ALESY_NETWORK_ID) {
            // Replaces the field on the passed component itself and then returns that same object;
            // zones and other non-place entries are removed.
            component.proximities = component.proximities.filterIsInstance<Proximity.ProximityPlace>()
                .filter { it.place is Place.RideSharingStation }
        }

        return component
    }

    private fun shouldFilterRideSharingStationPoint(components: List<Point>): List<Point> {
        // On the Alesy network, only ride-sharing stations are kept
        if (networkManager.id == ALESY_NETWORK_ID) {
            // Every other Point subtype is dropped.
            return components.filterIsInstance<Point.RideSharingStation>()
        }

        return components
    }
}
