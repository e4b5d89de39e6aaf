/*
 * Builds the partners menu entry as a zero-argument factory, so every call returns a new
 * MenuTarget.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Partners entry; like assistance it has no screen of its own, the network's handler gives one.
 */
internal object MenuTargetsPartnersClosure2 : () -> MenuTarget {
    /**
     * The action is NONE and no navigation is set, so the entry carries only its icon and title
     * for whatever handles it.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_services),
        title = StringResource(R.string.menu_item_partners),
        action = MenuTarget.Action.NONE,
        tag = null,
    )
}
