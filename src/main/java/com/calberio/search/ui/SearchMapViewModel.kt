/*
 * Backs a map screen where the user pans the map to pick a spot, then reverse-geocodes the camera
 * centre into an address for display and selection. onMapReady installs the camera listeners: a
 * move-start with reason 1 shows loading and disables the validate button, and camera-idle cancels
 * any running lookup and starts a new one on IO. runGeocoder picks the device Geocoder or the
 * repository lookup from a saved-state flag. Both paths post text and button state to LiveData and
 * store lastAddress, which getMapAddress turns into a SearchItem.
 */
package com.calberio.search.ui

import android.content.Context
import android.location.Address
import android.location.Geocoder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.map.IMapKitViewModelDelegate
import com.calberio.core.util.map.MapKitViewModelDelegate
import com.calberio.core.utilities.result.getOrNull
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.toAddress
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.GeocodingRepository
import com.calberio.sdk.result.Event
import com.calberio.search.data.place.model.SearchItem
import com.`is`.android.sharedextensions.getAddressLineNullable

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMapViewModel(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val geocoder: Geocoder,
    private val locationClient: FusedLocationClient,
    private val mapDelegate: MapKitViewModelDelegate,
    private val apiAvailability: ApiAvailability,
    private val geocodingRepository: GeocodingRepository,
) : ViewModel(), OnMapReadyCallback by mapDelegate, IMapKitViewModelDelegate by mapDelegate {

    /**
     * Missing key defaults to false. The value chooses the lookup path in runGeocoder.
     */
    private val requiresExactLocation =
        savedStateHandle.get<Boolean>("intent-requires-exact-location") ?: false

    /**
     * Both optional values are applied only once, in onMapReady.
     */
    private val initialPoi = savedStateHandle.get<Poi?>("intent-origin-poi")
    private val zoomLevel = savedStateHandle.get<Int?>("intent-zoom-level")

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _validateButtonEnabled = MutableLiveData(false)
    val validateButtonEnabled: LiveData<Boolean>
        get() = _validateButtonEnabled

    private val _geoLocalizedText = MutableLiveData<String>()
    val geoLocalizedText: LiveData<String>
        get() = _geoLocalizedText

    private val _addressNotPreciseEnough = MutableLiveData<Event<Unit>>(null)
    val addressNotPreciseEnough: LiveData<Event<Unit>> = _addressNotPreciseEnough

    /**
     * Volatile because it is written inside withContext(Dispatchers.IO) and read by getMapAddress
     * on the caller's thread.
     */
    @Volatile
    private var lastAddress: Address? = null

    /**
     * Only the latest camera-idle lookup is kept, so a slower earlier lookup cannot overwrite the
     * result for the newer position.
     */
    private var geocodeJob: Job? = null

    init {
        // The start-up position lookup runs only when the availability check returns SUCCESS.
        // Otherwise the camera keeps the POI and zoom from onMapReady.
        if (context.hasPlayService()) {
            viewModelScope.launch {
                val position = locationClient.getLastPositionInBoundsOrNetworkPosition()
                whenMapIsReady {
                    if (position != null) {
                        //use the user position retrieved (with approximate neighborhood if necessary)
                        animateMapTo(this, position, ACCESS_ZOOM_LEVEL)
                    }
                }
            }
        }
    }

    private val onCameraMoveStarted = MapKit.OnCameraMoveStartedListener { reason: Int ->
        when (reason) {
            // Other reason values change no state, but the idle that follows still geocodes.
            1 -> {
                _isLoading.value = true
                _validateButtonEnabled.postValue(false)
            }
            else -> Unit
        }
    }

    private val onCameraIdle = MapKit.OnCameraIdleListener {
        // If the delegate has no map or camera target yet, no lookup starts.
        val latLng = mapDelegate.doNotUseThisMap?.cameraPosition?.target ?: return@OnCameraIdleListener
        geocodeJob?.cancel()
        geocodeJob = viewModelScope.launch(Dispatchers.IO) {
            runGeocoder(latLng)
        }
    }

    /**
     * Returns null before any lookup and after one that found nothing. Name falls back to
     * "lat,lng", such as "48.85,2.35". Description is locality alone without a postal code,
     * otherwise "Paris (75001)".
     */
    fun getMapAddress(): SearchItem? {
        return lastAddress?.let {
            SearchItem.Place(
                id = UUID.randomUUID().toString(),
                name = it.getAddressLineNullable(0)
                    ?: "${it.latitude},${it.longitude}",
                city = it.locality,
                postalCode = it.postalCode,
                icon = SearchItem.Place.Icon.ADDRESS,
                context = SearchItem.Place.Context.Server,
                latLng = LatLng(it.latitude, it.longitude),
                type = SearchPlace.PlaceType.ADDRESS.name,
                placeType = SearchPlace.PlaceType.ADDRESS,
                description = if (it.postalCode == null) it.locality
                else "${it.locality} (${it.postalCode})",
                brand = null,
                modes = emptyList(),
            )
        }
    }

    override fun onCleared() {
        mapDelegate.onCleared()
    }

    /**
     * Order matters: the delegate receives the map first, then the listeners are set. The POI move
     * runs before the zoom, so the zoom applies around the POI centre.
     */
    override fun onMapReady(map: MapKit) {
        mapDelegate.onMapReady(map)
        map.setOptions()
        initialPoi?.let {
            map.moveCamera(CameraUpdateFactory.newLatLng(it.latLng))
        }
        zoomLevel?.let {
            map.moveCamera(CameraUpdateFactory.newZoom(it.toFloat()))
        }

    }

    override fun MapKit.setOptions() {
        setOnCameraMoveStartedListener(onCameraMoveStarted)
        setOnCameraIdleListener(onCameraIdle)
        // Rotation and the compass are turned off.
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isCompassEnabled = false
    }

    /**
     * Returns the Job so the caller can cancel it. Unlike init, it uses the fast position without
     * bounds and skips the check for play services. A null position does nothing.
     */
    fun animateToUserPosition(): Job {
        return viewModelScope.launch {
            val position = locationClient.getFastLastPositionNoBounds() ?: return@launch
            withContext(Dispatchers.Main) {
                whenMapIsReady {
                    animateMapTo(this, position, ACCESS_ZOOM_LEVEL)
                }
            }
        }
    }

    /**
     * @param mapCameraPosition: the location, center of map, from which the geocoder will try and
     * find a location
     */
    internal suspend fun runGeocoder(mapCameraPosition: LatLng) {
        when (requiresExactLocation) {
            true -> runAddressVerifiyingGeocoder(mapCameraPosition)
            false -> runBasicGeocoder(mapCameraPosition)
        }
    }

    private suspend fun runBasicGeocoder(mapCameraPosition: LatLng) {
        withContext(Dispatchers.IO) {
            // Any exception from getFromLocation becomes a failure. The first of at most one
            // address is taken, and a null list yields null.
            val result = runCatching {
                geocoder.getFromLocation(
                    mapCameraPosition.latitude,
                    mapCameraPosition.longitude,
                    1
                )
            }.map { addresses ->
                addresses?.firstOrNull()
            }
            // Throws if a newer camera-idle cancelled this job, so stale results are never posted.
            ensureActive()
            // A failed lookup clears lastAddress. The button is still enabled below, and
            // getMapAddress then returns null.
            lastAddress = result.getOrNull()
            _geoLocalizedText.postValue(lastAddress?.getAddressLineNullable(0))
            _validateButtonEnabled.postValue(true)
            _isLoading.postValue(false)
        }
    }

    private suspend fun runAddressVerifiyingGeocoder(
        mapCameraPosition: LatLng
    ) {
        withContext(Dispatchers.IO) {
            // A repository failure is treated the same as no match.
            val addressMatch = geocodingRepository.reverseGeocode(mapCameraPosition).getOrNull()
            ensureActive()
            lastAddress = addressMatch?.toAddress()
            // Missing parts are dropped and the rest are joined with ", ", for example "12 Main
            // St, 75001, Paris". With no match the text is empty.
            _geoLocalizedText.postValue(listOfNotNull(
                addressMatch?.name,
                addressMatch?.postCode,
                addressMatch?.city
            ).joinToString())
            // A null match counts as invalid, so the button stays disabled and the not-precise
            // event below fires.
            _validateButtonEnabled.postValue(addressMatch?.isValidAddressForRideHailing == true)
            _isLoading.postValue(false)

            if (addressMatch?.isValidAddressForRideHailing != true) {
                _addressNotPreciseEnough.postValue(Event(Unit))
            }
        }
    }

    /**
     * The check uses the injected apiAvailability, with the receiver Context as its argument.
     */
    private fun Context.hasPlayService() =
        apiAvailability.areServicesAvailable(this@hasPlayService) == ConnectionResult.SUCCESS

    private companion object {
        /** Street level: the zoom of a jump to the user's position. */
        const val ACCESS_ZOOM_LEVEL = 17f
    }

}
