/*
 * Builds the report menu entry as a function object that returns a fresh MenuTarget on each call.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region IncivilityReport
internal object MenuTargetsIncivilityReportClosure2 : () -> MenuTarget {
    /**
     * The action is NONE, with no fragment and a null tag, so this target by itself carries no
     * destination and no event.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_report),
            title = StringResource(R.string.menu_item_report),
            action = MenuTarget.Action.NONE,
            tag = null,
        )
}
//endregion
