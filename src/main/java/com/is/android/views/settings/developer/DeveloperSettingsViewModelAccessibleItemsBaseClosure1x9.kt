/*
 * Callback for a default settings item that ignores the item and has no effect.
 */
package com.`is`.android.views.settings.developer

import com.calberio.core.utilities.uicomponents.data.SettingsItem

internal object DeveloperSettingsViewModelAccessibleItemsBaseClosure1x9 : (SettingsItem.Default) -> Unit {

    override fun invoke(item: SettingsItem.Default) {
        // do nothing
    }
}
