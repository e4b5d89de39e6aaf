/*
 * Inflates the line stop point row's binding for its adapter delegate, passing false for
 * attachToRoot so the RecyclerView, not the inflater, attaches the row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal object LineStopPointBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemLineStopPointBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemLineStopPointBinding {
        return AroundMeBottomSheetItemLineStopPointBinding.inflate(inflater, root, false)
    }


}
