/*
 * Builds the languages menu entry as a function object that returns a new MenuTarget on each call.
 */
package com.calberio.menu.menu.domain

import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

//region Languages
internal object MenuTargetsLanguagesClosure2 : () -> MenuTarget {
    /**
     * This entry sets no fragment or navigation id, so the LANGUAGES action is the only thing that
     * identifies what it does. Its tag is null.
     */
    override fun invoke(): MenuTarget =
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_languages),
            title = StringResource(R.string.menu_item_languages),
            action = MenuTarget.Action.LANGUAGES,
            tag = null,
        )
}
//endregion
