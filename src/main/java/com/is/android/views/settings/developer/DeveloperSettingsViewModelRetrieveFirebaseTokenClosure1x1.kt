package com.`is`.android.views.settings.developer

import com.calberio.core.utilities.uicomponents.data.SettingsItem

import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the Firebase item in the list with a copy showing the retrieved token.
 */
internal class DeveloperSettingsViewModelRetrieveFirebaseTokenClosure1x1(
        private val model: DeveloperSettingsViewModel,
        private val firebaseItem: SettingsItem.Default,
        private val token: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the item with a copy, leaving the original unchanged; matching relies on the
        // id.
        model.updateListItem(firebaseItem.copy(valueDescription = token))
    }
}
