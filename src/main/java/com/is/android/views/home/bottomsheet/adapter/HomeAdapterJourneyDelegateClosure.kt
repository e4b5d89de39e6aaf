/*
 * Inflates the journey row's binding; attachToParent is false because the parent only supplies
 * layout parameters and the list attaches the row itself.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

internal object HomeAdapterJourneyDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemJourneyBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemJourneyBinding =
        HomeBottomSheetItemJourneyBinding.inflate(inflater, root, false)
}
