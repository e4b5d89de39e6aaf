/*
 * Inflates the favorite bottom-sheet item binding with attachToRoot false, so the view stays
 * detached and the parent only supplies layout parameters.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding

internal object HomeAdapterFavoriteDelegateClosure :
    Function2<LayoutInflater, ViewGroup, HomeBottomSheetItemFavoriteBinding> {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        HomeBottomSheetItemFavoriteBinding.inflate(
            inflater,
            root,
            false
        )
}
