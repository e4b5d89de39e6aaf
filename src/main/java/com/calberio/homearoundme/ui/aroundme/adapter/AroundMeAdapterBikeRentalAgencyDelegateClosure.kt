/*
 * Inflates the bike rental agency list item binding from a given inflater and parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

internal object AroundMeAdapterBikeRentalAgencyDelegateClosure: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeRentalAgencyBinding
{
    // False leaves the inflated view unattached, with root used only for its layout parameters.
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemBikeRentalAgencyBinding =
        AroundMeBottomSheetItemBikeRentalAgencyBinding.inflate(inflater, root, false)
}
