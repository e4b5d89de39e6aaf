/*
 * An Action for the rocket hub that carries a ProximityFilters category, along with its label
 * resource, tag and enabled flag.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.StringRes
import com.calberio.model.core.data.layouts.ProximityFilters

class GoToAroundMe(
    val selectionType: ProximityFilters.Category,
    @StringRes override val actionResName: Int,
    override val tag: String?,
    override val enabled: Boolean
) : RocketHubItem.Action()
