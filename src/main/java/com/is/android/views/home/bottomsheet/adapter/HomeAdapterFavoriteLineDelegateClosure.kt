/*
 * Creates the binding for a favourite line row. The parent is passed only so the root's layout
 * params resolve against it; attaching here would give the view a parent before the RecyclerView
 * adds it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding

/**
 * The row is inflated unattached; the RecyclerView attaches it.
 */
internal object HomeAdapterFavoriteLineDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteLineBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemFavoriteLineBinding =
        HomeBottomSheetItemFavoriteLineBinding.inflate(inflater, root, false)
}
