/*
 * Menu item handler that ignores every item it receives.
 */
package com.calberio.menu.menu.ui

import com.calberio.model.menu.MenuItem

internal val MenuElementMenuElementClosure: (MenuItem) -> Unit = {}
