/*
 * Renders the account entry of a menu as a fixed-height card. A null user shows the
 * unregistered-user target's title and icon; otherwise the card shows the default user's full name
 * and optional remote image. Both branches go through MenuCard with bold text, an arrow and the
 * caller's click handler, and two previews render the logged-in and logged-out states.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calberio.menu.R
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.authentication.data.user.UserInfo

@Composable
fun UserMenuCard(
    info: UserInfo?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // This is read even when info is non-null, because its icon also serves as the fallback
    // drawable in the logged-in branch.
    val unregisteredUser = MenuTargets.getUnregisteredUser(context)
    if (info == null) {
        MenuCard(
            text = unregisteredUser.title.getString(context).toString(),
            0,
            fontWeight = FontWeight.Bold,
            icon = unregisteredUser.imageResId?.base,
            showArrow = true,
            modifier = modifier.requiredHeight(height = 72.dp),
            onClick = onClick
        )
    } else {
        // A UserInfo that is not Default casts to null, so the card shows empty text and no
        // override URL, leaving only the fallback icon.
        val defaultUser = info as? UserInfo.Default
        // Falls back to ic_account_circle when the unregistered-user target has no image resource.
        val defaultDrawable = (unregisteredUser.imageResId?.base ?: R.drawable.ic_account_circle)
        MenuCard(
            text = defaultUser?.fullName ?: "",
            0,
            fontWeight = FontWeight.Bold,
            icon = defaultDrawable,
            showArrow = true,
            iconOverrideUrl = defaultUser?.imageUrl,
            modifier = modifier.requiredHeight(height = 72.dp),
            onClick = onClick
        )
    }
}

@Preview(name = "Light Mode", heightDp = 1080, backgroundColor = 255)
@Composable
fun PreviewUserMenuCard() = Card(elevation = 2.dp) {
    UserMenuCard(
        info = UserInfo.Default(
            id = 1L,
            firstName = "Jean",
            lastName = "Martin",
            email = "jean.martin@mail.example",
            phone = null,
            imageUrl = null,
            birthdate = null,
            preferences = null,
            transitPassesItinerary = emptySet(),
        ),
        onClick = {})
}

@Preview(name = "Light Mode", heightDp = 1080, backgroundColor = 255)
@Composable
fun PreviewUserMenuCardLoggedOut() = Card(elevation = 2.dp) {
    UserMenuCard(info = null, onClick = {})
}
