/*
 * Renders one lazy-list row by handing the item at index to MenuElement with fixed layout values:
 * divider, arrow, 72dp card height and 12dp side margin.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calberio.model.menu.MenuItem

/**
 * Click handler of a menu row, called with the item that was tapped.
 */
typealias OnMenuItemClicked = (MenuItem) -> Unit

@Composable
fun LazyItemScope.MenuListItem(
    index: Int,
    items: List<MenuItem>,
    itemsInlined: List<MenuItem>,
    onMenuItemClicked: OnMenuItemClicked
) {
    val item = items[index]
    MenuElement(
        item = item,
        nextItem = itemsInlined.getOrNull(index + 1),
        divideBetweenItems = true,
        showArrow = true,
        requestedCardHeight = 72.dp,
        sideMargin = 12.dp,
        onMenuItemClicked = onMenuItemClicked
    )
}
