package com.`is`.android.views.settings.general

import com.calberio.core.utilities.uicomponents.data.SettingsItem

/**
 * Click handler that does nothing with the item.
 */
internal object SettingsViewModelAddAboutItemsClosure5 : (SettingsItem.Default) -> Unit {

    /**
     * Items using this handler are display-only; a click has no effect.
     */
    override fun invoke(item: SettingsItem.Default) {
    }
}
