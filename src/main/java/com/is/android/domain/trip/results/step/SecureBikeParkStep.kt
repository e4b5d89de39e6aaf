/*
 * A journey step that carries one SecureBikePark and adds nothing else.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.locations.SecureBikePark
import com.calberio.instantbase.model.trip.results.step.Step

data class SecureBikeParkStep(
    val bikePark: SecureBikePark
) : Step()
