/*
 * Inflates the network-plans shortcut card binding. The parent gives the layout params without
 * attaching the view, and attaching is left to the adapter.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding

internal object HomeAdapterNetworkPlansShortcutDelegateClosure :
    (LayoutInflater, ViewGroup) -> HomeBottomSheetItemNetworkPlansShortcutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): HomeBottomSheetItemNetworkPlansShortcutBinding =
        HomeBottomSheetItemNetworkPlansShortcutBinding.inflate(inflater, root, false)
}
