/*
 * Inflates the disruption bottom-sheet item binding without attaching it to the parent, which only
 * supplies layout parameters.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal object HomeAdapterDisruptionDelegateClosure :
    Function2<LayoutInflater, ViewGroup, HomeBottomSheetItemDisruptionsBinding> {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        HomeBottomSheetItemDisruptionsBinding.inflate(
            inflater,
            root,
            false
        )
}
