/*
 * Creates the guidance row binding against the parent for its layout params. The view gets no
 * parent here, because the RecyclerView adds it.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding

/**
 * The row is inflated unattached; the RecyclerView attaches it.
 */
internal object HomeAdapterGuidingDelegateClosure : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemGuidingRoadmapBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemGuidingRoadmapBinding =
        HomeBottomSheetItemGuidingRoadmapBinding.inflate(inflater, root, false)
}
