/*
 * Builds the itinerary bottom-bar entry as a function object that returns a new MenuTarget on each
 * invoke.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region Itinerary
internal object MenuTargetsItineraryClosure2 : () -> MenuTarget {
    /**
     * The navigation id, fragment name and event tag are the same as the Home target's, so only
     * the single, non-selectable icon and the title tell the two apart. Changing one entry's
     * destination does not change the other.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = R.id.navigation_home,
        imageResId = ImageResource.Image(R.drawable.ic_bottom_itinerary),
        title = StringResource(R.string.bottom_bar_item_itinerary),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.homearoundme.ui.home.HomeFragment").kotlin),
        tag = Events.HOME_BOTTOM.value,
    )
}
//endregion
