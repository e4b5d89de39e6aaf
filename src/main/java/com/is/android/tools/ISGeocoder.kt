/*
 * Wraps Android reverse geocoding so callers always get an address list, with a blocking call and
 * a coroutine variant.
 */
package com.`is`.android.tools

import android.content.Context
import android.location.Address
import android.location.Geocoder

import com.calberio.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ISGeocoder(private val context: Context) {
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            try {
                val geocoder = Geocoder(context)
                // A null platform result becomes an empty list, and any exception is logged as a
                // warning and also gives an empty list, so failure and no match look the same to
                // callers.
                return geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
            } catch (e: Exception) {
                Timber.w(e, "Error reverse geocoding, return empty list")
                return emptyList()
            }

    }

    /**
     * The blocking lookup is moved to the IO dispatcher, and the inferred return type is
     * List<Address>.
     */
    suspend fun getFromLocationSuspending(latitude: Double, longitude: Double, maxResults: Int) = withContext(Dispatchers.IO) {
        getFromLocation(latitude, longitude, maxResults)
    }

    interface ISGeocoderCallback {
        fun onSuccess(addresses: List<Address>)

        fun onFailure(error: Throwable)
    }

}
