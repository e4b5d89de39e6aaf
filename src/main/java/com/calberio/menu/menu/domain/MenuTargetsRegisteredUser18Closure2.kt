/*
 * Gives the account entry for network 18, a variant of the registered user entry with the same
 * icon, title and tag but a different profile fragment.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Logged-in user card of network 18: opens the Vianavigo user profile.
 */
internal object MenuTargetsRegisteredUser18Closure2 : () -> MenuTarget {
    /**
     * The fragment name is read from Feature.Authentication.Main.VN_PROFILE, and
     * Events.MENU_ACCOUNT supplies the tag string.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_account_circle),
        title = StringResource(R.string.menu_item_my_account),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(getRawFragmentWithName(Feature.Authentication.Main.VN_PROFILE).kotlin),
        tag = Events.MENU_ACCOUNT.value,
    )
}
