/*
 * Matches list entries to the seek-bar row type.
 */
package com.calberio.core.utilities.uicomponents.ui

import com.calberio.core.utilities.uicomponents.data.SettingsItem

object SettingsAdapterSeekBarDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<*>, Int) -> Boolean {
    /**
     * Only the item's runtime type counts; the list and position are not used.
     */
    override fun invoke(item: Any?, list: List<*>, index: Int): Boolean {
        return item is SettingsItem.SeekBar
    }
}
