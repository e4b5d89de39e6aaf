/*
 * Inflates the info row's binding without attaching it, because the parent is passed only for
 * layout parameters and the list attaches rows itself.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding

internal object HomeAdapterInfoDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemInfoBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemInfoBinding =
        HomeBottomSheetItemInfoBinding.inflate(inflater, root, false)
}
