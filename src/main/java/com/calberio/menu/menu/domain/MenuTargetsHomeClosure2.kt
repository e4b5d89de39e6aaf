/*
 * Builds the Home bottom-bar entry as a no-argument function object, and each invoke returns a new
 * MenuTarget that navigates to the home fragment.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region Home
internal object MenuTargetsHomeClosure2 : () -> MenuTarget {
    /**
     * The fragment is named by a string, so the compiler does not check it. The Selectable icon
     * pairs an off drawable with an on drawable, chosen by selection state.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = R.id.navigation_home,
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_home_off,
            selected = R.drawable.ic_home_on
        ),
        title = StringResource(R.string.bottom_bar_item_home),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.homearoundme.ui.home.HomeFragment").kotlin),
        tag = Events.HOME_BOTTOM.value,
    )
}
//endregion
