/*
 * Supplies the menu entry for the user's documents screen. It passes the fragment class together
 * with a bundle from Feature.Authentication.Main.Bundles as the second FragmentNavigation
 * argument.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for user documents screen.
 */
internal object MenuTargetsUserDocumentsClosure2 : () -> MenuTarget {
    /**
     * The bundle comes from keycloakUserProfileUserPassword(), the same call the password entry
     * uses, and it is built anew on each invocation.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_document),
        title = StringResource(R.string.menu_item_my_documents),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment").kotlin,
            Feature.Authentication.Main.Bundles.keycloakUserProfileUserPassword()
        ),
        tag = null,
    )
}
