/*
 * Draws a full-screen menu with decorative drawables layered behind a scrolling list of menu items
 * and an optional environment badge after the last item. Item and badge clicks go straight to the
 * caller's lambdas, and the function keeps no state beyond the painters it remembers.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.menu.R
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.`is`.android.sharedextensions.getCompatDrawable

@Composable
internal fun DefaultMenuContent(
    items: List<MenuItem>,
    environmentName: String?,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit,
    onDeveloperBadgeClicked: () -> Unit
) {
    val ctx = LocalContext.current
    // Box children draw in declaration order, so each image covers the earlier ones and the list,
    // declared last, sits above them all.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Stretched with FillBounds across the whole Box, so the drawable's aspect ratio is not
        // kept.
        Image(
            painter = rememberDrawablePainter(drawable = ctx.getCompatDrawable(R.drawable.img_background_menu)),
            contentDescription = null /* Decorative image */,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.TopStart),
            contentScale = ContentScale.FillBounds
        )
        // ContentScale.None draws the drawable at its own size, anchored bottom-end, even when
        // that crops it.
        Image(
            painter = rememberDrawablePainter(drawable = ctx.getCompatDrawable(R.drawable.img_menu_foreground)),
            contentDescription = null /* Decorative image */,
            modifier = Modifier
                .align(Alignment.BottomEnd),
            contentScale = ContentScale.None
        )
        // Shares the bottom-end corner with the previous image and is drawn over it, at a fixed
        // 32dp height.
        Image(
            painter = rememberDrawablePainter(drawable = ctx.getCompatDrawable(R.drawable.ic_bg_menu_bottom_logo)),
            contentDescription = null /* Decorative image */,
            modifier = Modifier
                .height(32.dp)
                .align(Alignment.BottomEnd),
        )
        // A 180dp strip stretched across the top, drawn over the backgrounds and under the list.
        Image(
            painter = rememberDrawablePainter(drawable = ctx.getCompatDrawable(R.drawable.bg_mask_menu_fragment)),
            contentDescription = null /* Decorative image */,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .align(Alignment.TopStart),
            contentScale = ContentScale.FillBounds
        )
        // The 48dp bottom padding lets the last row scroll clear of the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 48.dp),
        ) {

            // Compose requires lazy keys to be unique, so two items with the same id fail at
            // runtime. Each row gets the whole list plus its index.
            itemsIndexed(
                items = items,
                key = { _, item -> item.id }
            ) { index, item ->
                MenuItemsContent(items, items, index, onMenuItemClicked)
            }

            // The badge needs at least one item and a name. The null check also smart-casts
            // environmentName to String for the Text below.
            if (items.isNotEmpty() && environmentName != null) {
                item {
                    // Badge showing the current environment name
                    Button(onClick = { onDeveloperBadgeClicked() }) {
                        Text(text = environmentName)
                    }
                }
            }
        }
    }
}

/**
 * Two items plus an environment name, so both the list and the badge render.
 */
@Preview
@Composable
fun DefaultMenuPreview() {
    InstantTheme {
        DefaultMenuContent(
            modifier = Modifier.fillMaxWidth(), items = listOf(
                MenuItem.Default("profile", MenuIdentifier.SETTINGS, MenuTargets.settings(1)),
                MenuItem.Default("dev", MenuIdentifier.LICENSES, MenuTargets.licenses)
            ),
            environmentName = "My env",
            onMenuItemClicked = {},
            onDeveloperBadgeClicked = {}
        )
    }
}
