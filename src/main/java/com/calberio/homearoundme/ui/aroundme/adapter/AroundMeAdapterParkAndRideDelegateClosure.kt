/*
 * Inflates the park-and-ride row binding using the parent for layout params, with attachToParent
 * false because RecyclerView adds item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding

internal object AroundMeAdapterParkAndRideDelegateClosure :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemParkAndRideBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemParkAndRideBinding =
        AroundMeBottomSheetItemParkAndRideBinding.inflate(inflater, root, false)
}
