package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * represents the data specific to the external store menu item.
 *
 * It includes its label and icon ids.
 */
internal object MenuTargetsExternalStoreClosure2 : () -> MenuTarget {
    /**
     * No targetActivity: navigation goes through the ExternalStoreRedirector, which resolves the
     * web view URL when given a context.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_ticket),
        title = StringResource(R.string.menu_item_external_store),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        activityRedirector = ExternalStoreRedirector()
    )
}
