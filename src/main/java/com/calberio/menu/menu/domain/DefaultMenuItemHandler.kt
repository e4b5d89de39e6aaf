package com.calberio.menu.menu.domain

/**
 * Menu item handler of a network with no menu items of its own: the numbered identifiers get no
 * target, so the menu leaves them out.
 */
class DefaultMenuItemHandler : MenuItemHandler
