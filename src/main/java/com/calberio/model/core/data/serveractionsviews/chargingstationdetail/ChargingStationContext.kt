/*
 * Parcelable sealed context for a charging station detail; its one variant, Place, carries a place
 * item ID.
 */
package com.calberio.model.core.data.serveractionsviews.chargingstationdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChargingStationContext : Parcelable {

    @Parcelize
    data class Place(
            val placeItemId: String
    ) : ChargingStationContext()
}
