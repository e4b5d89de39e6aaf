/*
 * Supplies the transport on demand menu entry. Like the timesheet entry, it has action NONE, a
 * single image, and no tag or fragment target.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for transport on demand screen.
 */
internal object MenuTargetsTransportOnDemandClosure2 : () -> MenuTarget {
    /**
     * Omitting navigationId and fragmentNavigation means they fall back to MenuTarget's
     * constructor defaults.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_tod),
        title = StringResource(R.string.menu_item_transport_on_demand),
        action = MenuTarget.Action.NONE,
        tag = null,
    )
}
