/*
 * Finds a park's icon by matching its id in an id string array and taking the drawable at the same
 * index of a parallel icon array, or null.
 */
package com.`is`.android.domain.network.location.parks

import android.content.Context
import android.graphics.drawable.Drawable

import com.calberio.instantbase.model.locations.parks.Park
import com.`is`.android.R

fun Park<*>.buildSelfIcons(c: Context): Drawable? {

    Park.indexArray = c.resources.getStringArray(R.array.id_parking_aeroport)
    Park.icons = c.resources.obtainTypedArray(R.array.parking_airport_icons)

    for (i in Park.indexArray.indices) {
        if (id == Park.indexArray[i]) {
            return c.resources.getDrawable(Park.icons.getResourceId(i, -1))
        }
    }
    return null
}
