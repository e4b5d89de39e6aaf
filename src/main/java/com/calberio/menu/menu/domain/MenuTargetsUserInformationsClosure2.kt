/*
 * Supplies the user information menu entry. It opens the same KeycloakUserProfileFragment as the
 * password entry and differs from it only in icon, title and the bundle passed with the fragment.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for user informations screen.
 */
internal object MenuTargetsUserInformationsClosure2 : () -> MenuTarget {
    /**
     * keycloakUserProfileUserInfos() provides the bundle handed to the fragment navigation, and
     * the call runs again for each new MenuTarget.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_personal_info),
        title = StringResource(R.string.menu_item_my_infos),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment").kotlin,
            Feature.Authentication.Main.Bundles.keycloakUserProfileUserInfos()
        ),
        tag = null,
    )
}
