package com.calberio.menu.menu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calberio.model.menu.MenuItem

// Renders the menu item at the given index; the following item is passed along as the next one
@Composable
fun LazyItemScope.MenuItemsContent(
    items: List<MenuItem>,
    itemsInlined: List<MenuItem>,
    index: Int,
    onMenuItemClicked: (MenuItem) -> Unit,
) {
    // Index must be valid for items or this throws; the next item is looked up in itemsInlined
    // instead.
    val item = items[index]
    // A missing next item, on the last index of itemsInlined, becomes null rather than an error.
    MenuElement(
        item,
        itemsInlined.getOrNull(index + 1),
        false,
        false,
        56.dp,
        24.dp,
        onMenuItemClicked = onMenuItemClicked,
    )
}
