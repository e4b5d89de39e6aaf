/*
 * Supplies the inflate step for ride-sharing ad rows: it creates the row's view binding from an
 * inflater and a parent.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding

internal object AroundMeAdapterRideSharingAdDelegateClosure :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemRideSharingAdBinding> {
    /**
     * Passing false leaves the row unattached, so the list attaches it rather than the parent
     * doing so now.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ) = AroundMeBottomSheetItemRideSharingAdBinding.inflate(inflater, root, false)
}
