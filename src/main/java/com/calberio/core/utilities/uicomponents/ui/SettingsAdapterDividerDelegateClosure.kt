/*
 * Inflates the divider row binding without attaching it, because RecyclerView adds item views to
 * the parent itself.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBinding

internal object SettingsAdapterDividerDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemDividerBinding {
  override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
    SettingsItemDividerBinding.inflate(inflater, root, false)
}
