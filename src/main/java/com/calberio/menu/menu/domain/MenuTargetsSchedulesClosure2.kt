/*
 * Gives the schedules menu entry, which navigates to the schedules tab fragment named by a string
 * literal.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Schedules: lines, stops and next departures.
 */
internal object MenuTargetsSchedulesClosure2 : () -> MenuTarget {
    /**
     * This entry attaches no Events value, and the V2 variant has the same icon, title and tag.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_bottom_lines),
        title = StringResource(R.string.schedules),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.schedules.SchedulesTabFragment").kotlin),
        tag = null,
    )
}
