/*
 * Creates the binding for an unset-favorite row in the home bottom sheet list from an inflater and
 * a parent view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding

internal object HomeAdapterUnsetFavoriteDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemUnsetFavoriteBinding {
    /**
     * The row is left unattached, and the parent only gives layout parameters.
     */
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): HomeBottomSheetItemUnsetFavoriteBinding = HomeBottomSheetItemUnsetFavoriteBinding.inflate(inflater, root, false)
}
