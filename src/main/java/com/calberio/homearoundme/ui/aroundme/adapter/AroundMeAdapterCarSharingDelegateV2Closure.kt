/*
 * Inflates the car sharing station list item binding from a given inflater and parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

internal object AroundMeAdapterCarSharingDelegateV2Closure: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemCarSharingStationBinding
{
    // Passing false leaves the view detached, while root still supplies the layout parameters it
    // is measured with.
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemCarSharingStationBinding =
        AroundMeBottomSheetItemCarSharingStationBinding.inflate(inflater, root, false)
}
