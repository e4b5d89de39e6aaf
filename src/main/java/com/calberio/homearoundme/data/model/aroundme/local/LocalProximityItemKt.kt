@file:JvmName("LocalProximityItemKt")

package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem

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
