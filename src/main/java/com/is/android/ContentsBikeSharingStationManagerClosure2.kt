/*
 * A stateless zero-argument factory that builds a new BikeSharingStationManager on every call.
 */
package com.`is`.android

import com.`is`.android.domain.network.location.bikesharingstation.BikeSharingStationManager

internal object ContentsBikeSharingStationManagerClosure2 : () -> BikeSharingStationManager {
    override fun invoke(): BikeSharingStationManager = BikeSharingStationManager()
}
