/*
 * Inflates the park row binding using the parent for layout params, with attachToParent false
 * because RecyclerView adds item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding

internal object AroundMeAdapterParkDelegateClosure :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemParkBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemParkBinding =
        AroundMeBottomSheetItemParkBinding.inflate(inflater, root, false)
}
