/*
 * Builds the view binding for a settings row that combines a switch with a value.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBinding

internal object SettingsAdapterSwitchValueDelegateClosure :
    (LayoutInflater, ViewGroup) -> SettingsItemSwitchValueBinding {
    /**
     * Passing false means the parent only lends layout parameters, and the row is not attached
     * here.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SettingsItemSwitchValueBinding =
        SettingsItemSwitchValueBinding
            .inflate(inflater, parent, false)
}
