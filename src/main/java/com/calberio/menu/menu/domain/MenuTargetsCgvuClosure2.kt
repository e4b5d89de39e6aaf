package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data resource for the Cgvu menu item.
 * specifies both its label and its icon id.
 */
internal object MenuTargetsCgvuClosure2 : () -> MenuTarget {
    /**
     * Shares the Cgu icon and TERMS_OF_USE action; only the label resource differs, so both
     * entries route the same way.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
        title = StringResource(R.string.menu_item_cgvu),
        action = MenuTarget.Action.TERMS_OF_USE,
        tag = null
    )
}
