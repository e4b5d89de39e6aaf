/*
 * Inflates the default settings row binding. False leaves attaching the view to the RecyclerView,
 * with the parent only supplying layout params.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBinding

internal object SettingsAdapterDefaultDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemDefaultBinding {
  override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
    SettingsItemDefaultBinding.inflate(inflater, root, false)
}
