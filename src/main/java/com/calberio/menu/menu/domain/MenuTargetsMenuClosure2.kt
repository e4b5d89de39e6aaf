/*
 * Builds the menu bottom-bar entry, which navigates to MenuFragment with the MENU_BOTTOM event
 * tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.menu.menu.MenuFragment
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

//region Menu
internal object MenuTargetsMenuClosure2 : () -> MenuTarget {
    /**
     * MenuFragment is referenced as a class literal, so a rename or removal fails at compile time,
     * unlike the fragments named by string elsewhere. navigation_menu gives this entry its own
     * navigation id.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = R.id.navigation_menu,
        imageResId = ImageResource.Selectable(
            default = R.drawable.ic_menu_off,
            selected = R.drawable.ic_menu_on
        ),
        title = StringResource(R.string.bottom_bar_item_menu),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(MenuFragment::class),
        tag = Events.MENU_BOTTOM.value,
    )
}
//endregion
