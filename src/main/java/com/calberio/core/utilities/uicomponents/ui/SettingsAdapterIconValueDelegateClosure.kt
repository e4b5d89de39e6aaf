/*
 * Inflates the icon-value row's view binding without attaching it to the parent.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBinding

/**
 * Pairs with SettingsAdapterIconValueDelegateClosure2, which wires clicks and binds data onto the
 * binding made here.
 */
internal object SettingsAdapterIconValueDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemIconValueBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): SettingsItemIconValueBinding {
        // Passing false leaves attachment to RecyclerView; attaching here would give the view a
        // parent too early.
        return SettingsItemIconValueBinding.inflate(inflater, root, false)
    }
}
