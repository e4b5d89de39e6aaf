/*
 * Composable entry point that picks one of two menu layouts by menuVersion and feeds it the
 * current items plus labels and click callbacks from the MenuFragment. Reading items.value inside
 * invoke ties the drawn list to that State, so a new list recomposes the menu.
 */
package com.calberio.menu.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import com.calberio.menu.menu.ui.DefaultMenuContent
import com.calberio.menu.menu.ui.MaasMenuContent
import com.calberio.model.menu.MenuItem

internal class MenuFragmentContent(
    private val menuVersion: Int,
    private val fragment: MenuFragment,
    private val items: State<List<MenuItem>>
) {
    @Composable
    operator fun invoke() {
        // Only versions 1 and 2 are handled; any other value composes nothing.
        if (menuVersion == 1) {
            // Each version draws its own layout, so switching version replaces the content and
            // does not try to reuse the other layout.
            DefaultMenuContent(
                items = items.value,
                environmentName = fragment.environmentName(),
                onMenuItemClicked = fragment::onMenuItemClicked,
                onDeveloperBadgeClicked = fragment::onDeveloperBadgeClicked,
            )
        } else if (menuVersion == 2) {
            val items = this.items.value
            // The context comes from the composition because getAppVersion needs one, and only
            // version 2 shows the app version.
            val context = LocalContext.current
            MaasMenuContent(
                items = items,
                appVersion = fragment.getAppVersion(context),
                environmentName = fragment.environmentName(),
                onMenuItemClicked = fragment::onMenuItemClicked,
                onDeveloperBadgeClicked = fragment::onDeveloperBadgeClicked,
            )
        }
    }
}
