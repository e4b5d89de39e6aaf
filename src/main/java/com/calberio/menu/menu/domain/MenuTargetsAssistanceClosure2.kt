/*
 * Describes the assistance menu entry as a plain icon and a title.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the assistance menu item target.
 */
internal object MenuTargetsAssistanceClosure2 : () -> MenuTarget {
    /**
     * Sets action NONE and gives neither fragment navigation nor an activity redirector, unlike
     * the entries that navigate.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_assistance),
            title = StringResource(R.string.menu_item_assistance),
            action = MenuTarget.Action.NONE,
            tag = null
        )
}
