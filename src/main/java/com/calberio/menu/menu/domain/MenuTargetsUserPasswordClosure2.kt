/*
 * Supplies the user password menu entry. It targets KeycloakUserProfileFragment with the
 * keycloakUserProfileUserPassword bundle, rather than the user infos bundle used by the
 * information entry.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for user password screen.
 */
internal object MenuTargetsUserPasswordClosure2 : () -> MenuTarget {
    /**
     * The fragment is resolved from its name string on each call, so the compiler does not check
     * that KeycloakUserProfileFragment still exists under that name.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_safety),
        title = StringResource(R.string.menu_item_my_password),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment").kotlin,
            Feature.Authentication.Main.Bundles.keycloakUserProfileUserPassword()
        ),
        tag = null,
    )
}
