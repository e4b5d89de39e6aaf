/*
 * Inflates the binding for an enabled settings row from an inflater and a parent group, packaged
 * as a reusable function object.
 */
package com.calberio.homearoundme.ui.home.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.BottomSheetSettingsItemEnabledBinding

internal object SettingsAdapterEnabledAdapterDelegateClosure : (LayoutInflater, ViewGroup) -> BottomSheetSettingsItemEnabledBinding {

	/**
	 * Passing false applies the parent's layout params to the new view but leaves attaching it to
	 * the parent up to the caller.
	 */
	override fun invoke(inflater: LayoutInflater, root: ViewGroup): BottomSheetSettingsItemEnabledBinding =
		BottomSheetSettingsItemEnabledBinding.inflate(inflater, root, false)
}
