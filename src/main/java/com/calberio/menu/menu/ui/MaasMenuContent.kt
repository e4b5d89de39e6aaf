/*
 * Renders a menu screen as a scrolling list of menu items drawn over a logo pinned to the
 * bottom-end corner, ending in a footer row with the app version. Clicks on items and on the
 * optional environment badge go straight to the caller's callbacks, and the composable holds no
 * state of its own.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.menu.R
import com.calberio.model.menu.MenuItem

@Composable
fun MaasMenuContent(
    items: List<MenuItem>,
    appVersion: String,
    environmentName: String?,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit,
    onDeveloperBadgeClicked: () -> Unit,
) {
    // Box children stack in declaration order, so the list declared after the image is drawn on
    // top of it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = rememberImagePainter(
                data = R.drawable.ic_bg_menu_bottom_logo
            ),
            contentDescription = null,
            modifier = Modifier
                .width(160.dp)
                .align(Alignment.BottomEnd)
                .padding(12.dp)
        )
        // The 48dp bottom padding adds space after the last entry, so the footer can scroll clear
        // of the bottom edge.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 48.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            // Each index gets one MenuListItem, which receives the full list twice along with its
            // index.
            items(
                count = items.size,
            ) { index ->
                MenuListItem(
                    index = index,
                    items = items,
                    itemsInlined = items,
                    onMenuItemClicked = onMenuItemClicked
                )
            }

            // The footer is added only when there is at least one item, so an empty list shows
            // just the logo.
            if (items.isNotEmpty()) {
                item {
                    Row {
                        Text(text = appVersion)
                        // The developer badge is only shown when an environment name is known
                        if (environmentName != null) {
                            Button(onClick = { onDeveloperBadgeClicked() }) {
                                Text(text = environmentName)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun MaasMenuPreview() {
    InstantTheme {
    }
}
