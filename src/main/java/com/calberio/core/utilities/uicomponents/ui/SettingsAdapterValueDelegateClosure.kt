/*
 * Builds the view binding for a value settings row.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBinding

internal object SettingsAdapterValueDelegateClosure :
    (LayoutInflater, ViewGroup) -> SettingsItemValueBinding {
    /**
     * Passing false keeps the new row detached, and the parent only supplies layout parameters.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SettingsItemValueBinding =
        SettingsItemValueBinding.inflate(inflater, parent, false)
}
