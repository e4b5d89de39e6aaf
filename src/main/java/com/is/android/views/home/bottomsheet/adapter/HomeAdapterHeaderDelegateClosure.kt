/*
 * Inflates the header row's binding; attachToParent is false because the parent only supplies
 * layout parameters and the list attaches the row itself.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding

internal object HomeAdapterHeaderDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemHeaderBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemHeaderBinding =
        HomeBottomSheetItemHeaderBinding.inflate(inflater, root, false)
}
