/*
 * Inflates the line stop area row layout into its generated view binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal object AroundMeAdapterStopAreaDelegateClosure :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemLineStopAreaBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemLineStopAreaBinding {
        // The parent only supplies layout params; attaching is left to the RecyclerView.
        return AroundMeBottomSheetItemLineStopAreaBinding.inflate(layoutInflater, root, false)
    }

}
