/*
 * Gives the privacy menu entry as a factory that makes a fresh MenuTarget on each call.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Privacy page of the network, shown in a web view.
 */
internal object MenuTargetsPrivacyClosure2 : () -> MenuTarget {
    /**
     * No navigation is set, so the PRIVACY_POLICY action alone decides what opening the entry
     * does.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_privacy),
        action = MenuTarget.Action.PRIVACY_POLICY,
        tag = null,
    )
}
