/*
 * Inflates the charging-station row binding with attachToRoot false, because RecyclerView attaches
 * item views itself and rejects views that are already attached to the parent.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding

internal object AroundMeAdapterChargingStationDelegateClosure :
        (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemChargingStationBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemChargingStationBinding =
        AroundMeBottomSheetItemChargingStationBinding.inflate(inflater, root, false)
}
