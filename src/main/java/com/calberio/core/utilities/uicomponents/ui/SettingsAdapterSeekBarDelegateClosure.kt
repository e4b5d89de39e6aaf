/*
 * Inflates the seek-bar row's view binding, detached from its parent.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBinding

/**
 * Pairs with SettingsAdapterSeekBarDelegateClosure2, which adds the listener and binding logic.
 */
internal object SettingsAdapterSeekBarDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemSeekBarBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemSeekBarBinding {
        // Passing false leaves attaching the view to RecyclerView.
        return SettingsItemSeekBarBinding.inflate(inflater, root, false)
    }
}
