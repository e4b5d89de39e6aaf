/*
 * Inflates the checkable circle list row binding from the given inflater and parent. It passes
 * false so that RecyclerView, not the inflater, attaches the row.
 */
package com.calberio.core.utilities.uicomponents.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding

internal object SettingsAdapterCheckableCircleListDelegateClosure : (LayoutInflater, ViewGroup) -> SettingsItemCheckableCircleListBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
    SettingsItemCheckableCircleListBinding.inflate(inflater, parent, false)
}
