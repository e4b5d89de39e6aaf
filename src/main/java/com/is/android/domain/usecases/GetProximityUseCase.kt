/*
 * Passes the accessibility-icon flag and the position to the proximity repository and returns its
 * list of nearby proximities unchanged.
 */
package com.`is`.android.domain.usecases

import com.calberio.maps.model.LatLng
import com.`is`.android.data.proximity.ProximityRepository
import com.`is`.android.domain.aroundme.Proximity

class GetProximityUseCase(private val proximityRepository: ProximityRepository) {

    suspend operator fun invoke(
        shouldShowAccessibilityIcon: Boolean,
        latLng: LatLng,
    ): List<Proximity> =
        proximityRepository.getProximities(
            shouldShowAccessibilityIcon,
            latLng,
        )
}
