/*
 * Function object that passes each id and descriptor straight to the wrapped onBitmapRetrieved
 * callback and returns nothing itself.
 */
package com.calberio.core.util.map

import com.calberio.maps.model.BitmapDescriptor

class MapKitViewModelDelegateGetBitmapDescriptorClosure4(private val onBitmapRetrieved: (String, BitmapDescriptor) -> Unit) : (String, BitmapDescriptor) -> Unit {
    override fun invoke(id: String, bitmap: BitmapDescriptor) {
        onBitmapRetrieved(id, bitmap)
    }
}
