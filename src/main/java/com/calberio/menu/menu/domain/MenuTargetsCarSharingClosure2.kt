package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data resource for the CarSharing menu item.
 * specifies both its label and its icon id.
 */
internal object MenuTargetsCarSharingClosure2 : () -> MenuTarget {
    /**
     * The car sharing entry opens the other modes tab fragment, resolved from a string, so that
     * class name must stay in step with the fragment's real package and name.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_carsharing),
        title = StringResource(R.string.menu_item_carsharing),
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.is.android.views.othermodes.OtherModesTabFragment").kotlin),
        action = MenuTarget.Action.NAVIGATE,
        tag = null
    )
}
