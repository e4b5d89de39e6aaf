/*
 * Supplies the inflate step for ride-sharing park rows, creating the row's view binding from an
 * inflater and a parent.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

internal object AroundMeAdapterRideSharingParkDelegateClosure :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemRideSharingParkBinding> {
    /**
     * Passing false keeps the row unattached; the list attaches it itself.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ) = AroundMeBottomSheetItemRideSharingParkBinding.inflate(inflater, root, false)
}
