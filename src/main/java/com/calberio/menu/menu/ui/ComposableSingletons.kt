/*
 * Builds fixed sample screens for the menu UI, one per singleton object, using hard-coded items
 * and click handlers that do nothing. Each sample is wrapped once by composableLambdaInstance and
 * cast to Function2<Composer, Int, Unit>, so a caller runs it by passing a Composer and an Int,
 * like any composable body. The objects share no state. The only outside input is LocalContext,
 * which the default-menu sample reads while it composes.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calberio.menu.R
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem

// Preview content showing the different MenuCard variants stacked in a column.
object `ComposableLambdas$MenuCardKt` {
    /**
     * The generic types in the cast cannot be checked at runtime, so the unchecked-cast warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985537074, false, @Composable {
        // Every card gets the same 72 dp requiredHeight, so the variants differ only in icon,
        // second argument and arrow flag.
        Column {
            MenuCard(
                "With Icon",
                0,
                R.drawable.ic_account_circle,
                Modifier.requiredHeight(72.dp),
            )
            // Passing null as the drawable shows the card with no icon.
            MenuCard(
                "No icon",
                0,
                null,
                Modifier.requiredHeight(72.dp),
            )
            // Sets showArrow to false explicitly, paired with a non-zero second argument.
            MenuCard(
                "Icon again",
                12,
                R.drawable.ic_add_fav_on,
                Modifier.requiredHeight(72.dp),
                showArrow = false,
            )
            MenuCard(
                "With Arrow",
                0,
                R.drawable.notification_icon,
                Modifier.requiredHeight(72.dp),
                showArrow = true,
            )
            // Combines a visible arrow with a non-zero second argument to show both at once.
            MenuCard(
                "With Arrow And Notifications",
                4,
                R.drawable.notification_icon,
                Modifier.requiredHeight(72.dp),
                showArrow = true,
            )
        }
    }) as Function2<Composer, Int, Unit>
}

// Preview content for the MaaS menu with categories and card groups.
object `ComposableLambdas$MaasMenuContentKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985538220, false, @Composable {
        // Mixes a plain header, a user header, category headers with and without an icon, and card
        // groups of three cards and one card. "v4.0.0" and "dev" fill the two positional string
        // parameters.
        MaasMenuContent(listOf(MenuItem.Header(), MenuItem.UserHeader("test", UserInfo.Default(0L, "Alex", "Martin", "alex.martin@mail.example", null, null, null, null, null, emptySet())), MenuItem.CategoryHeader("1", StringResource("Category"), R.drawable.ic_icon_infos), MenuItem.CardGroup(items = listOf(MenuItem.Card("2", MenuIdentifier.CGU, MenuTargets.cgu), MenuItem.Card("3", MenuIdentifier.CONTACT, MenuTargets.contact(2)), MenuItem.Card("4", MenuIdentifier.FAVORITES, MenuTargets.favorites(2)))), MenuItem.CategoryHeader("5", StringResource("More categories"), null), MenuItem.CardGroup(items = listOf(MenuItem.Card("6", MenuIdentifier.SETTINGS, MenuTargets.settings(2))))), "v4.0.0", "dev", onMenuItemClicked = {}, onDeveloperBadgeClicked = {})
    }) as Function2<Composer, Int, Unit>
}

// Preview content for a single MenuCardWithButton.
object `ComposableLambdas$MenuCardWithButtonKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985532584, false, @Composable {
        // Only the two labels and the padding are given; every other parameter keeps its default.
        MenuCardWithButton("Pro", "Change", modifier = Modifier.padding(8.dp))
    }) as Function2<Composer, Int, Unit>
}

// Preview content for the default menu.
object `ComposableLambdas$DefaultMenuContentKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985538011, false, @Composable {
            // Unlike the MaaS sample, this list has no category headers and ends with a
            // MenuItem.Default outside the card group. getUnregisteredUser needs
            // LocalContext.current, so this lambda can only run inside a composition.
            DefaultMenuContent(listOf(MenuItem.Header(), MenuItem.CardGroup(items = listOf(
                MenuItem.Card("1", MenuIdentifier.CONTACT, MenuTargets.contact(1)),
                MenuItem.Card("2", MenuIdentifier.CGU, MenuTargets.cgu),
                MenuItem.Card(
                    "3",
                    MenuIdentifier.NOT_LOGGED_USER,
                    MenuTargets.getUnregisteredUser(LocalContext.current)
                ),
                MenuItem.Card("4", MenuIdentifier.LOGGED_USER, MenuTargets.registeredUser)),
            ), MenuItem.Default("5", MenuIdentifier.SETTINGS, MenuTargets.settings(1))), "dev", onMenuItemClicked = {}, onDeveloperBadgeClicked = {}
            )
        }) as Function2<Composer, Int, Unit>
}
