/*
 * Supplies a timesheet menu entry with action NONE and no fragment navigation or tag, so it
 * describes only an icon and a title.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Representation for timesheet screen.
 */
internal object MenuTargetsTimeSheetClosure2 : () -> MenuTarget {
    /**
     * Omitting fragmentNavigation and navigationId means MenuTarget's defaults apply. The icon is
     * a single Image rather than a selectable pair.
     */
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_time_sheet),
        title = StringResource(R.string.menu_item_timesheet),
        action = MenuTarget.Action.NONE,
        tag = null,
    )
}
