/*
 * Builds a profile entry that navigates to a fragment named by string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuTarget

//region MaasUserSwitchProfile
internal object MenuTargetsMaasUserSwitchProfileClosure2 : () -> MenuTarget {
    /**
     * It has no icon, since imageResId is null. Its title wraps a literal instead of an R.string
     * id, which is why this file imports no R class.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = null,
            title = StringResource(""),
            fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName("com.calberio.maaspro.ui.profil.ProfileFragment").kotlin),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
        )
}
//endregion
