/*
 * Returns a newly constructed ParkManager each time this singleton function object runs.
 */
package com.`is`.android

import com.`is`.android.domain.network.location.parks.ParkManager

internal object ContentsParkManagerClosure2 : () -> ParkManager {
    override fun invoke(): ParkManager = ParkManager()
}
