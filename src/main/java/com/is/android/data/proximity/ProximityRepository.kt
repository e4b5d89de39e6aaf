/*
 * Fetches the Proximity items near a position on the IO dispatcher. It reads the school-lines
 * preference and sends it with the network id, the accessibility flag and the coordinates to the
 * proximity endpoint. It then maps the response body. The request runs blocking through execute(),
 * which is why the whole block sits in withContext(Dispatchers.IO).
 */
package com.`is`.android.data.proximity

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.aroundme.Proximity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stops and places around a position, for the home screen's "near me" panel, read through the
 * legacy proximity endpoint; clusters are expanded into their members.
 */
class ProximityRepository(
    private val context: Context,
    private val contents: Contents,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * An empty list when the request fails.
     */
    suspend fun getProximities(shouldShowAccessibilityIcon: Boolean, latLng: LatLng): List<Proximity> =
        withContext(Dispatchers.IO) {
            // When the user has never set the preference, the resource default applies. The read
            // sits outside runCatching, so only the request and body mapping fall back to the
            // empty list.
            val scholar = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "pref_school_lines_general",
                context.resources.getBoolean(R.bool.pref_school_lines_general_value)
            )
            // A thrown failure is logged through Timber.w before the fallback. A null body also
            // ends in the empty list through the elvis operator.
            runCatching {
                contents.instantServicev3.getProximities(
                    appNetworkManager.id,
                    shouldShowAccessibilityIcon,
                    latLng.latitude,
                    latLng.longitude,
                    0.0,
                    if (scholar) 1 else 0
                ).execute().body()?.getProximities(false)
            }.onFailure { Timber.w(it) }.getOrNull() ?: emptyList()
        }
}
