/*
 * Describes the create-trip menu entry, which navigates to a fragment in the ridesharing package
 * found by class name and uses a two-state icon.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data specific to the Create Trip menu item.
 *
 * It includes its label and icon ids.
 */
internal object MenuTargetsCreateTripClosure2 : () -> MenuTarget {
    /**
     * The fragment is found from a string each time this runs, so the compiler will not catch a
     * renamed class. The tag stays null.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_create_trip,
                selected = R.drawable.ic_create_trip_on
            ),
            title = StringResource(R.string.menu_item_create_route),
            fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.ridesharing.ui.ads.CreateAdMenuFragment").kotlin),
            action = MenuTarget.Action.NAVIGATE,
            tag = null
        )
}
