/*
 * Builds the final item list from the settings list, an optional subscription text and a second
 * list. For example, settings [A, S] and list [B] give [A, S with new description, B].
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem

// Puts the subscription information into the matching item's description, then appends the other list.
internal class JourneySettingsViewModelClosure1x1 :
    suspend (List<SettingsItem>, String?, List<SettingsItem>) -> List<SettingsItem> {
    override suspend fun invoke(
        settings: List<SettingsItem>,
        subscriptionInformation: String?,
        list: List<SettingsItem>
    ): List<SettingsItem> = settings.map { item ->
        if (item.id == "subscription-information") {
            (item as? SettingsItem.IconValue)?.let {
                // A null text keeps the current description, and a matching item that is not an
                // IconValue passes through unchanged.
                it.copy(description = subscriptionInformation ?: it.description)
            } ?: item
        } else item
    } + list
}
