/*
 * Renders UserMenuCard for a fixed sample user, id 1, with only names and email set; calling the
 * object composes it.
 */
package com.calberio.menu.menu.ui

import androidx.compose.runtime.Composable
import com.calberio.model.authentication.data.user.UserInfo

// Preview content for the user menu card.
internal object ComposableSingletonsUserMenuCardKtClosure {
    @Composable
    operator fun invoke() {
        UserMenuCard(UserInfo.Default(1L, "Lucas", "Martin", "lucas.martin@mail.example", null, null, null, null, null, emptySet()))
    }
}
