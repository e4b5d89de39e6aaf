/*
 * Lets a module supply MenuTargets for menu items; the default supplies none.
 */
package com.calberio.menu.menu.domain

import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget

interface MenuItemHandler {
    fun canHandleDisplay(menuItem: MenuIdentifier): MenuTarget? = null
}
