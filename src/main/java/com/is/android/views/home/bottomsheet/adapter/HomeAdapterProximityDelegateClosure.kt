/*
 * Supplies the view-binding factory that inflates the proximity item layout for an adapter
 * delegate.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemProximityBinding

internal object HomeAdapterProximityDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemProximityBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemProximityBinding {
        // False uses the parent's layout params without attaching the view.
        return HomeBottomSheetItemProximityBinding.inflate(inflater, root, false)
    }
}
