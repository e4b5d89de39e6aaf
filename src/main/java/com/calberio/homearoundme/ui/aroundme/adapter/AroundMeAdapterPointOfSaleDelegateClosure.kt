/*
 * Supplies the inflate step for point-of-sale rows, creating the row's view binding from an
 * inflater and a parent without attaching it to that parent.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

internal object AroundMeAdapterPointOfSaleDelegateClosure :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemPointOfSaleBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ) = AroundMeBottomSheetItemPointOfSaleBinding.inflate(inflater, root, false)
}
