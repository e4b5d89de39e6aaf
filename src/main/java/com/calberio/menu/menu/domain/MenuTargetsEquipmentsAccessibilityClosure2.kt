package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data resource for the Equipments Accessibility menu item.
 * specifies both its label and its icon id.
 */
internal object MenuTargetsEquipmentsAccessibilityClosure2 : () -> MenuTarget {
    /**
     * Action NONE with no target or redirector, so only icon and label are defined for this entry.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_equipments_accessibility),
        title = StringResource(R.string.menu_item_equipments_accessibility),
        action = MenuTarget.Action.NONE,
        tag = null
    )
}
