/*
 * Gives the privacy policy menu entry, which matches the privacy entry in icon and action and
 * differs from it only in its title.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Privacy policy of the network, shown in a web view.
 */
internal object MenuTargetsPrivacyPolicyClosure2 : () -> MenuTarget {
    /**
     * No fragment or activity is set, so the action carries all of the behaviour.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_privacy_policy),
        action = MenuTarget.Action.PRIVACY_POLICY,
        tag = null,
    )
}
