/*
 * Inflates the free-floating row's binding for the adapter delegate, passing false for
 * attachToRoot so the view is returned unattached and the RecyclerView can add the row itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding

internal object FreeFloatingDelegateBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemFreeFloatingBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemFreeFloatingBinding {
        return AroundMeBottomSheetItemFreeFloatingBinding.inflate(inflater, root, false)
    }


}
