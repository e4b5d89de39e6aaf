/*
 * Builds the hotline menu entry, whose action is CALL.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region Hotline
internal object MenuTargetsHotlineClosure2 : () -> MenuTarget {
    /**
     * No navigation id or fragment is given, so the CALL action alone identifies what this entry
     * does. The tag is null.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_icon_support_24dp),
        title = StringResource(R.string.menu_item_hotline),
        action = MenuTarget.Action.CALL,
        tag = null,
    )
}
//endregion
