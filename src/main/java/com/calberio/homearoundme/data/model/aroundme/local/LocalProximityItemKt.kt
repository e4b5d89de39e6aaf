@file:JvmName("LocalProximityItemKt")

package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import android.location.Geocoder
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.data.commons.NoDataException
import java.io.IOException

fun LocalItem.toProximityItem(
    address: Address,
): ProximityItem {
    // No brand is set because a local point belongs to no operator.
    return LocalProximityItem(
        brand = null,
        localItem = this,
        address = address
    )
}

/**
 * Looks up the address of the local point with the geocoder, which blocks; an error when it finds
 * no address or the lookup fails.
 */
@Suppress("DEPRECATION")
fun LocalItem.toProximityItem(geocoder: Geocoder): Result<ProximityItem> = try {
    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
        ?.let { address -> Result.Success(toProximityItem(address)) }
        ?: Result.Error(NoDataException())
} catch (e: IOException) {
    Result.Error(e)
}
