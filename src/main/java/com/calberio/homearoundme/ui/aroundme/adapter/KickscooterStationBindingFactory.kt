/*
 * Inflates the kick-scooter station row's binding for its adapter delegate, with attachToRoot
 * false so the view comes back unattached and the RecyclerView adds it.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding

internal object KickscooterStationBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemKickscooterStationBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemKickscooterStationBinding {
        return AroundMeBottomSheetItemKickscooterStationBinding.inflate(inflater, root, false)
    }


}
