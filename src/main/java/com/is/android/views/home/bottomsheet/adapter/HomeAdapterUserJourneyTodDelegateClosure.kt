/*
 * Creates the binding for a TOD journey row in the home bottom sheet list from an inflater and a
 * parent view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding

internal object HomeAdapterUserJourneyTodDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemUserJourneyTodBinding {
    /**
     * The row is not attached to the parent here.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): HomeBottomSheetItemUserJourneyTodBinding = HomeBottomSheetItemUserJourneyTodBinding.inflate(inflater, root, false)
}
