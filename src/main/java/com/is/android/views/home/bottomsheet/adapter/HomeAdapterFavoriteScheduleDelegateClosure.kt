/*
 * Creates the favourite schedule row binding. The parent supplies layout params, and the
 * RecyclerView itself adds the view, so it must not have a parent yet.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding

/**
 * The row is inflated unattached; the RecyclerView attaches it.
 */
internal object HomeAdapterFavoriteScheduleDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemFavoriteScheduleBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemFavoriteScheduleBinding =
        HomeBottomSheetItemFavoriteScheduleBinding.inflate(inflater, root, false)
}
