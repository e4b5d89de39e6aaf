/*
 * Inflates the stop point row binding for the delegate.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal object AroundMeAdapterStopPointDelegateClosure : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemStopPointBinding {
    /**
     * attachToParent is false because RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): AroundMeBottomSheetItemStopPointBinding =
        AroundMeBottomSheetItemStopPointBinding.inflate(layoutInflater, parent, false)
}
