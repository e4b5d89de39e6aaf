/*
 * Renders one menu entry by choosing a composable from the runtime subtype of MenuItem, then may
 * draw a divider after it depending on the item that follows. Callers pass each item together with
 * its successor, so divider placement is decided without any list state. Every click goes back
 * through onMenuItemClicked with the item that was drawn. CardGroup items call MenuElement again
 * for each child inside one elevated Card, passing along the same layout settings.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.design.compose.util.stringResource
import com.calberio.menu.R
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.menu.MenuItem
import kotlin.reflect.KClass

/**
 * Subtypes not matched below draw nothing, but the divider check at the end still runs for them.
 */
@Suppress("ComplexMethod")
@Composable
internal fun MenuElement(
    item: MenuItem,
    nextItem: MenuItem?,
    divideBetweenItems: Boolean,
    showArrow: Boolean,
    requestedCardHeight: Dp,
    sideMargin: Dp,
    modifier: Modifier = Modifier,
    onMenuItemClicked: (MenuItem) -> Unit = MenuElementMenuElementClosure
) {
    when (item) {
        is MenuItem.Header -> {
            // A header draws either as a toolbar or as a padded header, and either way it uses the
            // item's overrideLogoUrl.
            if (item.appearAsToolbar) {
                MenuHeaderToolbar(
                    logoUrl = item.overrideLogoUrl,
                    modifier = modifier,
                )
            } else {
                MenuHeader(
                    logoUrl = item.overrideLogoUrl,
                    modifier = modifier
                        .composed(factory = MenuElementClosure)
                        .padding(top = 48.dp),
                )
            }
        }
        is MenuItem.Card -> {
            // This is null when the target has no image, and the card then gets a null icon.
            val imageResId = item.target.imageResId?.base
            val iconDescription = stringResource(item.target.title)
            // The notification count is only shown when the build enables detailed counts
            val showNotificationCountFlag = BuildParameterResolver.displayDetailedNotificationCount(LocalContext.current)
            // For example, a notification count of 5 reaches MenuCard as 5 only when the build
            // flag is on; otherwise it becomes 0.
            val countIfInterestingFlagIsSet = if (showNotificationCountFlag) item.target.notificationCount else 0
            MenuCard(
                text = iconDescription,
                notificationCount = countIfInterestingFlagIsSet,
                icon = imageResId,
                modifier = modifier.requiredHeight(requestedCardHeight),
                showArrow = showArrow,
            ) { onMenuItemClicked(item) }
        }
        is MenuItem.CardSecondary -> {
            val text = stringResource(item.cardText)
            val subtext = item.cardSubtext?.let { stringResource(it) }
            val iconResId = item.icon
            val loadingState = item.loading

            MenuCardSecondary(
                text = text,
                subText = subtext,
                icon = iconResId,
                modifier = modifier,
                loading = loadingState
            ) { onMenuItemClicked(item) }
        }
        is MenuItem.SourceOfPayment -> {
            // A payment source is drawn the same way as CardSecondary using its internal fields,
            // but the click still passes the outer SourceOfPayment item.
            val text = stringResource(item.internal.cardText)
            val subtext = item.internal.cardSubtext?.let { stringResource(it) }
            val iconResId = item.internal.icon
            val loadingState = item.internal.loading

            MenuCardSecondary(
                text = text,
                subText = subtext,
                icon = iconResId,
                modifier = modifier,
                loading = loadingState
            ) { onMenuItemClicked(item) }
        }
        is MenuItem.CardWithButton -> {
            val text = stringResource(item.cardText)
            val buttonText = item.buttonText?.let { stringResource(it) }
            MenuCardWithButton(
                text = text,
                buttonText = buttonText,
                modifier = modifier.padding(8.dp),
                onClick = { onMenuItemClicked(item) }
            )
        }
        is MenuItem.CategoryHeader -> {
            // The info button appears exactly when an icon is present.
            MenuCategoryHeader(
                text = stringResource(item.title),
                icon = item.icon,
                hasInfoButton = item.icon != null,
                modifier = modifier.padding(start = sideMargin, top = 16.dp, end = sideMargin, bottom = 0.dp),
            ) { onMenuItemClicked(item) }
        }
        is MenuItem.CardGroup -> {
            Card(
                modifier = modifier
                    .padding(horizontal = sideMargin, vertical = 16.dp)
                    .wrapContentHeight(),
                elevation = 2.dp,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The successor is looked up inside the group, so the last child gets null and
                    // never draws a trailing divider inside the card.
                    item.items.forEachIndexed { cardGroupIndex, groupItem ->
                        MenuElement(
                            item = groupItem,
                            nextItem = item.items.getOrNull(cardGroupIndex + 1),
                            divideBetweenItems = divideBetweenItems,
                            showArrow = showArrow,
                            requestedCardHeight = requestedCardHeight,
                            sideMargin = sideMargin,
                            modifier = modifier,
                            onMenuItemClicked = onMenuItemClicked
                        )
                    }
                }
            }
        }
        is MenuItem.Default -> {
            val name = stringResource(item.target.title)
            // Unlike the other branches, this one starts from a fresh Modifier rather than the
            // passed modifier, and the click handler is attached before the horizontal padding.
            MenuEntry(
                text = name,
                modifier = Modifier
                    .clickable(onClick = { onMenuItemClicked(item) })
                    .padding(horizontal = 24.dp),
            )
        }
        is MenuItem.UserHeader -> {
            // Any user that is not UserInfo.Default, including null, shows the register text. A
            // non-null user of another subtype therefore shows that text while isLoggedIn is true.
            val name = (item.user as? UserInfo.Default)?.fullName
                ?: stringResource(R.string.nav_register)
            val isLoggedIn = item.user != null
            MenuUserHeader(
                text = name,
                hasLoggedInActions = isLoggedIn,
                modifier = modifier,
            ) { onMenuItemClicked(item) }
        }
        is MenuItem.UserCard -> {
            val user = item.user
            UserMenuCard(
                info = user,
                modifier = modifier,
            ) { onMenuItemClicked(item) }
        }
        else -> {}
    }

    if (divideBetweenItems) {
        // Consecutive card-like items are separated by a divider
        val cardsList: List<KClass<out MenuItem>> =
            listOf(MenuItem.Card::class, MenuItem.CardWithButton::class, MenuItem.CardSecondary::class, MenuItem.UserCard::class)
        // Matching uses the exact runtime class, so only these four classes count; a CardGroup or
        // SourceOfPayment never gets a divider here. For example, a Card followed by a
        // CardSecondary gets a divider, a Card followed by a Header gets none, and the last item
        // (nextItem null) gets none.
        if (item::class in cardsList) {
            if (nextItem != null && nextItem::class in cardsList) {
                Divider()
            }
        }
        // Adjacent Default entries get an inset divider drawn in the onPrimary colour, matching
        // the 24.dp padding of MenuEntry.
        if (item is MenuItem.Default) {
            if (nextItem is MenuItem.Default) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    color = MaterialTheme.colors.onPrimary
                )
            }
        }
    }
}
