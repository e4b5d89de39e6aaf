/*
 * Supplies the inflate step for point-of-interest rows: given an inflater and a parent, it creates
 * the row's view binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding

internal object AroundMeAdapterPointOfInterestDelegateClosure :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemPointOfInterestBinding> {
    /**
     * Passing false keeps the new row detached from the parent, so the list can attach it itself.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ) = AroundMeBottomSheetItemPointOfInterestBinding.inflate(inflater, root, false)
}
