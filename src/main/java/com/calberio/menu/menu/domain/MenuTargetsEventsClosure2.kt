/*
 * Describes the events menu entry, which navigates to a ridesharing events view found by class
 * name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsEventsClosure2 : () -> MenuTarget {
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_event_black_24dp),
        title = StringResource(R.string.menu_events),
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(RIDE_SHARING_EVENTS_FRAGMENT_CLASS_NAME).kotlin),
        action = MenuTarget.Action.NAVIGATE,
        tag = null
    )

    /**
     * A const val in an object is a compile-time constant, so invoke can use it even though it is
     * declared below.
     */
    private const val RIDE_SHARING_EVENTS_FRAGMENT_CLASS_NAME = "com.calberio.ridesharing.legacy.events.EventsTabView"
}
