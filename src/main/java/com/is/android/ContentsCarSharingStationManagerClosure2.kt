/*
 * A stateless zero-argument factory that returns a new CarSharingStationManager on each call.
 */
package com.`is`.android

import com.`is`.android.domain.network.location.carsharingstation.CarSharingStationManager

internal object ContentsCarSharingStationManagerClosure2 : () -> CarSharingStationManager {
    override fun invoke(): CarSharingStationManager = CarSharingStationManager()
}
