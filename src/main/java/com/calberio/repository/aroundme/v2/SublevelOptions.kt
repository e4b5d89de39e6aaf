/*
 * Bundles one proximity category with an optional transport mode, optional operator id, its types
 * and two on/off flags.
 */
package com.calberio.repository.aroundme.v2

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.transport.Modes

data class SublevelOptions(
    val category: ProximityFilters.Category,
    val categoryEnabled: Boolean,
    val mode: Modes?,
    val operatorId: String?,
    val types: List<ProximityFilters.Type>,
    val enabled: Boolean
)
