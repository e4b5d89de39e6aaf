/*
 * Builds the newsletters menu entry as a function object that returns a fresh MenuTarget on each
 * invoke.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region NewsLetters
internal object MenuTargetsNewslettersClosure2 : () -> MenuTarget {
    /**
     * Like the news entry, it has action NONE, no fragment and a null tag, so only its icon and
     * title are set.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_newsletters),
            title = StringResource(R.string.menu_item_newsletters),
            action = MenuTarget.Action.NONE,
            tag = null,
        )
}
//endregion
