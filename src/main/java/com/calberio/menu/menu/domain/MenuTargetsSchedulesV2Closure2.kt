/*
 * Gives a schedules entry that matches the other schedules entry in icon, title and tag, except
 * that its fragment name comes from a Feature constant.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Schedules of the schedules feature, the tab fragment named by InstantBase.
 */
internal object MenuTargetsSchedulesV2Closure2 : () -> MenuTarget {
    /**
     * Changing Feature.InstantBase.Schedules.TAB_FRAGMENT changes where this entry goes without
     * touching this file.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_bottom_lines),
        title = StringResource(R.string.schedules),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(Feature.InstantBase.Schedules.TAB_FRAGMENT).kotlin),
        tag = null,
    )
}
