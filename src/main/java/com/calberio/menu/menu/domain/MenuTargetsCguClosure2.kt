package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data resource for the Cgu menu item.
 * specifies both its label and its icon id.
 */
internal object MenuTargetsCguClosure2 : () -> MenuTarget {
    /**
     * No fragment target: the TERMS_OF_USE action alone decides what happens on tap, with this
     * icon and label.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_cgu),
        action = MenuTarget.Action.TERMS_OF_USE,
        tag = null
    )
}
