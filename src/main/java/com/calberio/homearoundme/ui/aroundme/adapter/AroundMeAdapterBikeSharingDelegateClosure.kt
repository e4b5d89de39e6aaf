/*
 * Inflates the bike sharing station list item binding from a given inflater and parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

internal object AroundMeAdapterBikeSharingDelegateClosure: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeSharingStationBinding
{
    // False keeps the view out of root, which only lends the layout parameters for the inflated
    // layout.
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemBikeSharingStationBinding =
        AroundMeBottomSheetItemBikeSharingStationBinding.inflate(inflater, root, false)
}
