/*
 * Inflates the more-info footer row binding inside the given parent; attachToParent is false
 * because RecyclerView adds item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfosBinding

internal object AroundMeAdapterMoreInfoDelegateClosure : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemMoreInfosBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemMoreInfosBinding =
        AroundMeBottomSheetItemMoreInfosBinding.inflate(inflater, root, false)
}
