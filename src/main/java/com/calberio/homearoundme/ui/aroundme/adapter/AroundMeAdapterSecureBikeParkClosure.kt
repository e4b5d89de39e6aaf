/*
 * Inflates the secure bike park row layout into its generated view binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

internal object AroundMeAdapterSecureBikeParkClosure :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemSecureBikeParkBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemSecureBikeParkBinding {
        // The parent only supplies layout params; with false, the RecyclerView does the attaching.
        return AroundMeBottomSheetItemSecureBikeParkBinding.inflate(layoutInflater, root, false)
    }

}
