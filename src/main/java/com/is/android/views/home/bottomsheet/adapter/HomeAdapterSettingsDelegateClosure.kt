/*
 * Creates the binding for a settings row in the home bottom sheet list from an inflater and a
 * parent view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemSettingsBinding

internal object HomeAdapterSettingsDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemSettingsBinding {
    /**
     * The parent supplies layout parameters only.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): HomeBottomSheetItemSettingsBinding = HomeBottomSheetItemSettingsBinding.inflate(inflater, root, false)
}
