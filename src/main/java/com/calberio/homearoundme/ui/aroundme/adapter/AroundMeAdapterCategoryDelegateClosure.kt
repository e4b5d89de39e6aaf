/*
 * Inflates the category row binding with attachToRoot false, because RecyclerView attaches item
 * views itself and rejects views that are already attached to the parent.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

internal object AroundMeAdapterCategoryDelegateClosure :
        (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemCategoryRecyclerViewBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemCategoryRecyclerViewBinding =
        AroundMeBottomSheetItemCategoryRecyclerViewBinding.inflate(inflater, root, false)
}
