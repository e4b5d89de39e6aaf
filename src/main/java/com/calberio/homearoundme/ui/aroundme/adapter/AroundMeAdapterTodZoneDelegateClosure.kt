/*
 * Inflates the TodZone row binding without attaching it, leaving attachment to RecyclerView while
 * parent supplies the layout params.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding

internal object AroundMeAdapterTodZoneDelegateClosure : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemZoneTodBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): AroundMeBottomSheetItemZoneTodBinding =
        AroundMeBottomSheetItemZoneTodBinding.inflate(layoutInflater, parent, false)
}
