package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data resource for the bike menu item.
 * specifies both its label and its icon id.
 */
internal object MenuTargetsBikeClosure2 : () -> MenuTarget {
    /**
     * Same shape as the assistance item: action NONE, no fragment and no redirector, so only the
     * icon and label are supplied here.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_bike),
            title = StringResource(R.string.menu_item_bike),
            action = MenuTarget.Action.NONE,
            tag = null
        )
}
