/*
 * Inflates the ride sharing station row layout into its generated view binding, using the inflater
 * and parent group it is given.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal object AroundMeAdapterRideSharingStationDelegateClosure :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingStationBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemRideSharingStationBinding {
        // Passing false leaves attaching the view to the RecyclerView, while the parent still
        // supplies layout params.
        return AroundMeBottomSheetItemRideSharingStationBinding.inflate(layoutInflater, root, false)
    }

}
