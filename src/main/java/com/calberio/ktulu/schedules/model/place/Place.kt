/*
 * Common fields of every place; being sealed, a `when` over its subclasses can be exhaustive.
 */
package com.calberio.ktulu.schedules.model.place

import com.calberio.ktulu.core.model.location.LatLng

sealed class Place {
    abstract val id: String
    abstract val gisTypeId: String?
    abstract val latLng: LatLng
    abstract val name: String
    abstract val description: String?
}
