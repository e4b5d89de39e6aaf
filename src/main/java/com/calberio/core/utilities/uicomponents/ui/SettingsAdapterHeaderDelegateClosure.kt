/*
 * Inflates the header row's view binding from the parent's inflater, giving a detached view that
 * the recycler attaches later.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBinding

/**
 * Creation step for header rows. It is paired with SettingsAdapterHeaderDelegateClosure2, which
 * binds the data.
 */
internal object SettingsAdapterHeaderDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemHeaderBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemHeaderBinding {
        // The false argument keeps the view unattached, because RecyclerView adds item views to
        // itself.
        return SettingsItemHeaderBinding.inflate(inflater, root, false)
    }
}
