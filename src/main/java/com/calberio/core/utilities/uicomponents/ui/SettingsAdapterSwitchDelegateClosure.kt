/*
 * Builds the view binding for a switch settings row from a layout inflater and its parent view.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBinding

internal object SettingsAdapterSwitchDelegateClosure :
    (LayoutInflater, ViewGroup) -> SettingsItemSwitchBinding {
    /**
     * Passing false means the parent only supplies layout parameters, and the new row is not
     * attached here.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SettingsItemSwitchBinding =
        SettingsItemSwitchBinding.inflate(inflater, parent, false)
}
