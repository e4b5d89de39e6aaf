/*
 * Builds the news menu entry as a function object that returns a new MenuTarget on each call.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region News
internal object MenuTargetsNewsClosure2 : () -> MenuTarget {
    /**
     * The action is NONE, with no fragment and a null tag, so this target carries only an icon and
     * a title.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_news),
            title = StringResource(R.string.menu_item_news),
            action = MenuTarget.Action.NONE,
            tag = null,
        )
}
//endregion
