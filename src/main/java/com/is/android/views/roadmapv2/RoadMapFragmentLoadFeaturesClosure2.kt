/*
 * No-argument callback that hands the journey Koin module to tryLoadKoinModules so its definitions
 * can be resolved.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.repository.journey.koin.journeyModule

internal object RoadMapFragmentLoadFeaturesClosure2 : () -> Unit {
    override fun invoke() {
        tryLoadKoinModules(journeyModule)
    }
}
