/*
 * Creates the binding for a recent row in the home bottom sheet list from an inflater and a parent
 * view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding

internal object HomeAdapterRecentDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemRecentBinding {
    /**
     * The parent only supplies layout parameters, and the row stays unattached.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): HomeBottomSheetItemRecentBinding = HomeBottomSheetItemRecentBinding.inflate(inflater, root, false)
}
