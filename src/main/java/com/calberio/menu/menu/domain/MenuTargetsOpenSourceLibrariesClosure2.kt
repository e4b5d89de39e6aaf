/*
 * Each call builds a new MenuTarget that navigates to LicensesFragment, found at call time by its
 * full class name rather than referenced directly, and passed on as a KClass with a null tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Licences of the open-source libraries the app uses.
 */
internal object MenuTargetsOpenSourceLibrariesClosure2 : () -> MenuTarget {
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.settings_open_source_libraries),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.menu.menu.licences.LicensesFragment").kotlin),
        tag = null,
    )
}
