/*
 * Inflates the bike park list item binding from a given inflater and parent view group.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

internal object AroundMeAdapterBikeDelegateClosure: (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeParkBinding
{
    // Passing false keeps the new view detached, while root still supplies its layout parameters.
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemBikeParkBinding =
        AroundMeBottomSheetItemBikeParkBinding.inflate(inflater, root, false)
}
