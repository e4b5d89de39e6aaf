/*
 * Builds the acknowledgments entry, which navigates to the licences fragment, and returns a fresh
 * MenuTarget on each invoke.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region Licences
internal object MenuTargetsLicensesClosure2 : () -> MenuTarget {
    /**
     * No navigation id is set, so only the fragment named by string identifies the destination.
     * The compiler does not check that name, so it must follow any rename of the class.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_home_black_24dp),
            title = StringResource(R.string.menu_item_acknowlegments),
            fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.menu.menu.licences.LicensesFragment").kotlin),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
        )
}
//endregion
