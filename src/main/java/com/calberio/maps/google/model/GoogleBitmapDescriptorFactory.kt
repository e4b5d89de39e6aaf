/*
 * Converts the library's BitmapDescriptor into a Google Maps descriptor.
 */
package com.calberio.maps.google.model

import com.google.android.gms.maps.model.BitmapDescriptor as GBitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GBitmapDescriptorFactory
import com.calberio.maps.model.BitmapDescriptor

object GoogleBitmapDescriptorFactory {
    fun toGoogle(bitmapDescriptor: BitmapDescriptor): GBitmapDescriptor = bitmapDescriptor.run {
        // A set bitmap wins over a vector resource id, and a descriptor with neither throws
        // IllegalStateException.
        bitmap?.let(GBitmapDescriptorFactory::fromBitmap)
            ?: vectorResId?.let(GBitmapDescriptorFactory::fromResource)
            ?: error("bitmapDescriptor value could not be resolved")
    }
}
