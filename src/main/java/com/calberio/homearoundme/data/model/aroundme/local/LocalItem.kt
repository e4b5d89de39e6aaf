/*
 * Marks a single map point as an around-me item, with a random UUID id unless one is given.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import java.util.UUID

data class LocalItem(
    override val id: String = UUID.randomUUID().toString(),
    val latLng: LatLng
) : AroundMeItem()
