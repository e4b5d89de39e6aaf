/*
 * Inflates the zone-disruption row binding with attachToRoot false, because RecyclerView attaches
 * item views itself rather than the inflater.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding

internal object AroundMeAdapterDisruptionPlaceDelegateClosure :
        (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemZoneDisruptionBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemZoneDisruptionBinding =
        AroundMeBottomSheetItemZoneDisruptionBinding.inflate(inflater, root, false)
}
