/*
 * Gives the ridesharing menu entry: each invoke builds a MenuTarget that navigates to the
 * ridesharing fragment and is tagged with the burger trips event.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Ridesharing menu: ads, trips and notifications; its count of unread notifications is set by GetMenuUseCase.
 */
internal object MenuTargetsRideSharingClosure2 : () -> MenuTarget {
    /**
     * The title comes from nav_carpooling rather than a menu_item string, and the fragment is
     * named by an unchecked literal.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_mode_ridesharing),
        title = StringResource(R.string.nav_carpooling),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.ridesharing.RidesharingFragment").kotlin),
        tag = Events.RIDESHARING_MY_TRIPS_BURGER.value,
    )
}
