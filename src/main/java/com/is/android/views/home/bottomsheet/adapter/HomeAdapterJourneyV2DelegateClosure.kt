/*
 * Inflates the JourneyV2 card binding inside the parent. The parent supplies the layout params,
 * and the view is not attached to it, so the adapter can attach it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemJourneyV2Binding

internal object HomeAdapterJourneyV2DelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemJourneyV2Binding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemJourneyV2Binding =
        HomeBottomSheetItemJourneyV2Binding.inflate(inflater, root, false)
}
