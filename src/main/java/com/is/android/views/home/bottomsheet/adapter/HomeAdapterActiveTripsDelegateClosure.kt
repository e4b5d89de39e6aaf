/*
 * Inflates the active-trips bottom-sheet item binding from an inflater and a parent, as a
 * two-argument function object.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding

internal object HomeAdapterActiveTripsDelegateClosure : Function2<LayoutInflater, ViewGroup, HomeBottomSheetItemActiveTripsBinding> {
    /**
     * Passing false leaves the new view detached; the parent only supplies layout parameters.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        HomeBottomSheetItemActiveTripsBinding.inflate(inflater, root, false)
}
