package com.calberio.maps.model

import android.graphics.Bitmap

/**
 * A marker image: either a bitmap or a drawable resource id, whichever the factory was given.
 */
data class BitmapDescriptor(
    val bitmap: Bitmap? = null,
    val vectorResId: Int? = null
)
