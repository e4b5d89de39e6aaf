/*
 * Loads the detail shown in a bottom sheet for an item picked around the user and publishes it, a
 * loading flag and brand service zones through LiveData. getMoreDetail is the entry point. It
 * cancels pending work and chooses a loading path by the item's runtime type: map items, proximity
 * items, or local items converted through the geocoder. It then requests brand zones and, for
 * clustered line stop points, starts a periodic refresh. Two Job fields track the current detail
 * request and the refresh loop so that a new selection can cancel both.
 */
package com.calberio.homearoundme.ui.aroundme

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.local.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.onError
import com.`is`.android.sharedextensions.onLoading
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AroundMeDetailBottomSheetViewModel(
    val tagManager: SDKTagManager,
    internal val dispatcherProvider: CoroutinesDispatcherProvider,
    private val appNetworkManager: AppNetworkManager,
    internal val geocoder: Geocoder,
    @Deprecated("Relates to proximity v1")
    internal val updateCarStation: GetCarSharingStationInfoUseCase,
    @Deprecated("Relates to proximity v1")
    internal val updateKickScooterStation: GetKickScooterStationInfoUseCase,
    @Deprecated("Relates to proximity v1")
    internal val updateChargingStation: GetChargingStationInfoUseCase,
    internal val updateClusteredLineStopPoint: GetClusteredLineStopPointInfoUseCase,
    @Deprecated("Relates to proximity v1")
    internal val updateFreeFloatingVehicle: GetFreeFloatingFloatingDetailUseCase,
    @Deprecated("Relates to proximity v1")
    internal val parkingInfo: GetParkingInfoUseCase,
    private val brandServiceZones: GetBrandServiceZonesUseCase,
    private val getProximityItem: GetProximityDetailedItemUseCase,
    private val getProximityDetail: GetProximityDetailUseCase
) : ViewModel() {

    /**
     * Last item passed to getMoreDetail. It is the default argument of getBrandZone, so zones can
     * be refetched without passing the item again.
     */
    private var proximityItem: AroundMeItem? = null
    internal val _itemMoreDetail: MutableLiveData<Event<ProximityItem>> = MutableLiveData()
    private val _brandZonesFetched: MutableLiveData<Event<BrandServicePolygons>> = MutableLiveData()
    /**
     * Set to true when a request starts and back to false when it ends or fails. It is posted from
     * background coroutines as well as the main thread.
     */
    internal val _isLoading: MutableLiveData<Boolean> = MutableLiveData()

     val itemMoreDetail: LiveData<Event<ProximityItem>>
        get() = _itemMoreDetail

     val brandZonesFetched: LiveData<Event<BrandServicePolygons>>
        get() = _brandZonesFetched

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Non-null only while a clustered line stop point is being refreshed on a timer.
     */
    private var ongoingRefetchJob: Job? = null
    private var ongoingMoreDetailJob: Job? = null

    fun getMoreDetail(item: AroundMeItem) {
        Timber.d("Fetching more details on item ${item.id}")

        proximityItem = item
        // Both jobs are cancelled before new work starts, so a slow reply for the previous item
        // cannot overwrite the detail of the new one.
        ongoingMoreDetailJob?.cancel()
        ongoingRefetchJob?.cancel()
        // MapItem is tested first, so an item matching several branches takes the map path. An
        // item matching none of the three gets no detail fetch, but brand zones and the refresh
        // check still run.
        if (item is MapItem) {
            getMoreDetailFromMap(item)
        } else if (item is ProximityItem) {
            getMoreDetailFromProximity(item)
        } else if (item is LocalItem) {
            getMoreDetailTask {
                // The conversion runs on the IO dispatcher because it receives the Geocoder, whose
                // lookups block.
                withContext(dispatcherProvider.io) {
                    item.toProximityItem(geocoder)
                }
            }
        }

        getBrandZone(item)
        // Runs after the first fetch has started. The loop therefore begins with a wait instead of
        // fetching the same data twice.
        beginRefetchJobIfNeeded(item)
    }

    private fun getMoreDetailFromMap(item: MapItem) {
        // The job is the flow collection itself, so cancelling ongoingMoreDetailJob stops further
        // emissions. launchIn(viewModelScope) collects on the main thread, which is why .value can
        // be set directly below.
        ongoingMoreDetailJob = getProximityDetail(item)
            .onLoading { _isLoading.postValue(true) }
            .onEachData { response ->
                when (response) {
                    is ClusteredLineStopPoint -> fetchClusteredLineSchedules(response)
                    is ProximityItem -> {
                        _itemMoreDetail.value = Event(response)
                        _isLoading.postValue(false)
                    }
                    else -> {
                        // Fallback for data that is not a ProximityItem: the item is looked up by
                        // id and position. A failed lookup publishes nothing but still clears
                        // loading.
                        getProximityItem(item.id, item.latLng).getOrNull()?.let {
                            _itemMoreDetail.value = Event(it)
                        }
                        _isLoading.postValue(false)
                    }
                }
            }
            .onError {
                // On error the same id-and-position fallback is tried, so the sheet can still show
                // something.
                Timber.d(it.errorMessageOrNull())
                getProximityItem(item.id, item.latLng).getOrNull()?.let {
                    _itemMoreDetail.value = Event(it)
                }
                _isLoading.postValue(false)
            }.launchIn(viewModelScope)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Relates to proximity v1")
    private fun getMoreDetailFromProximity(item: ProximityItem) {
        // Each known subtype is refreshed through its own use case, keyed by id.
        // ClusteredLineStopPoint is the exception and passes the whole item.
        when (item) {
            is CarSharingStation -> {
                getMoreDetailTask {
                    updateCarStation(item.id)
                }
            }
            is KickScooterStation -> {
                getMoreDetailTask {
                    updateKickScooterStation(item.id)
                }
            }
            is Park -> {
                getMoreDetailTask {
                    parkingInfo(item.id)
                }
            }
            is ChargingStation -> {
                getMoreDetailTask {
                    updateChargingStation(item.id)
                }
            }
            is ClusteredLineStopPoint -> {
                getMoreDetailTask{
                    updateClusteredLineStopPoint(item)
                }
            }
            is FreeFloatingVehicle ->{
                getMoreDetailTask{
                    updateFreeFloatingVehicle(item.id)
                }
            }
            else -> {
                // Unknown subtypes are published unchanged without a request, and the loading flag
                // is left as it was.
                _itemMoreDetail.value = Event(item)
            }
        }
    }

    fun getBrandZone(item: AroundMeItem? = proximityItem) {
        // Only items implementing AroundMeItem.Branded with a brand id get a zone request.
        val brandId = (item as? AroundMeItem.Branded)?.brand?.id
        if (brandId == null) {
            Timber.d("Item is not branded. No need to fetch service zones.")
            return
        }

        val brand = appNetworkManager.network.brands[brandId]

        // A brand missing from the network map counts the same as one without service zones,
        // because null != true.
        if (brand?.hasServiceZones != true) {
            Timber.d("Brand does not have service zones. No need to fetch service zones.")
            return
        }

        viewModelScope.launch(dispatcherProvider.io) {
            // Loading and error responses from the store are skipped, so the coroutine suspends
            // until the first Data response arrives. postValue is used because this runs on the IO
            // dispatcher.
            val brandServicePolygons = brandServiceZones(brandId)
                .filterIsInstance<StoreResponse.Data<BrandServicePolygons>>()
                .first()
                .requireData()

            _brandZonesFetched.postValue(Event(brandServicePolygons))
        }
    }

    private fun beginRefetchJobIfNeeded(item: AroundMeItem) {
        Timber.d("Beginning to refetch data for item ${item.id}")
        // The previous loop is cancelled even when the new item is not a stop point, so a stale
        // refresh stops.
        ongoingRefetchJob?.cancel()

        if (item is ClusteredLineStopPoint) {
            Timber.d("Refetch: Item is a ClusteredLineStopPoint, getting regular updates on upcoming arrivals")
            ongoingRefetchJob = viewModelScope.launch {
                delay(REFRESH_INTERVAL)     // Data was already fetched, start by waiting on the delay
                // The loop ends only when ongoingRefetchJob is cancelled by a new selection or
                // when viewModelScope is cleared. getMoreDetailTask launches its request as a
                // separate job, so each iteration replaces the previous request but not the loop.
                do {
                    // The refetch job must not cancel itself, otherwise it would stop after the first refresh
                    getMoreDetailTask(cancelRefetch = false) {
                        updateClusteredLineStopPoint(item)
                    }
                    delay(REFRESH_INTERVAL)
                } while (true)
            }
        }
    }

    /**
     * The block is crossinline because it is called inside the launched coroutine rather than in
     * this function's body. Callers from the refresh loop pass cancelRefetch = false.
     */
    private inline fun getMoreDetailTask(
        cancelRefetch: Boolean = true,
        crossinline requestBlock: suspend () -> Result<ProximityItem>
    ) {
        _isLoading.postValue(true)

        ongoingMoreDetailJob?.cancel()
        if (cancelRefetch) {
            ongoingRefetchJob?.cancel()
        }
        // The handler clears the loading flag if requestBlock throws, so the spinner does not stay
        // on.
        ongoingMoreDetailJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _isLoading.postValue(false)
        }) {
            // An error Result gives null, so nothing is published and the previously shown detail
            // stays visible.
            requestBlock().getOrNull()?.let {
                _itemMoreDetail.postValue(Event(it))
            }
            _isLoading.postValue(false)
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching its own. Cancelling the map flow job
     * therefore also cancels this request.
     */
    internal suspend fun fetchClusteredLineSchedules(item: ClusteredLineStopPoint) {
        _isLoading.postValue(true)
        // Errors are ignored, and the last published detail remains on screen.
        when (val result = updateClusteredLineStopPoint(item)) {
            is Result.Error -> {
                // Do nothing
            }
            is Result.Success -> {
                _itemMoreDetail.postValue(Event(result.data))
            }
        }
        _isLoading.postValue(false)
    }

    companion object {
        /**
         * 30 * 1,000 ms = 30,000 ms, so stop point arrivals refresh every 30 seconds.
         */
        private const val REFRESH_INTERVAL: Long = 30 * 1_000
    }
}
