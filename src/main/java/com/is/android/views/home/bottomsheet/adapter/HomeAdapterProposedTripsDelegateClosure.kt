/*
 * Supplies the view-binding factory that inflates the proposed-trips item layout for an adapter
 * delegate.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding

internal object HomeAdapterProposedTripsDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemProposedTripsBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemProposedTripsBinding {
        // False keeps the parent's layout params without attaching the view; the list adds item
        // views itself.
        return HomeBottomSheetItemProposedTripsBinding.inflate(inflater, root, false)
    }
}
