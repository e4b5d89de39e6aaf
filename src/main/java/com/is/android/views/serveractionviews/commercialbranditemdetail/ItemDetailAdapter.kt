/*
 * Builds a list adapter whose rows show one ItemDetailInfo each: a brand logo, optional texts, a
 * real-time line, a nested info list and, when given, a nested fragment. itemDetailAdapter wraps
 * one view-binding delegate in an AsyncListDifferDelegationAdapter that diffs submitted lists with
 * DiffCallback. The click callback and host fragment are captured once and reused on every bind.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.util.adapters.DiffCallback
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.`is`.android.databinding.ItemDetailLayoutBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder

/**
 * Items reach the rows through the differ, and onOperatorIconClick receives a row's infoAction
 * when its logo is tapped.
 */
fun itemDetailAdapter(
    onOperatorIconClick: (infoAction: Action) -> Unit,
    fragment: NavigationFragment,
): AsyncListDifferDelegationAdapter<ItemDetailInfo> = AsyncListDifferDelegationAdapter(
    DiffCallback(),
    itemDetailDelegate(onOperatorIconClick, fragment)
)

private fun itemDetailDelegate(
    onOperatorIconClick: (infoAction: Action) -> Unit,
    fragment: NavigationFragment
) = adapterDelegateViewBinding<ItemDetailInfo, ItemDetailInfo, ItemDetailLayoutBinding>({ inflater, root -> ItemDetailLayoutBinding.inflate(inflater, root, false) }
) {
    bind {
        with(binding) {
            operatorIcon.load(item.brand.logoUrl)
            // Each optional text hides its view when its field is null.
            title.isVisible = item.name != null
            title.text = item.name
            description.isVisible = item.description != null
            description.text = item.description
            liveRealTimeDescription.isVisible = item.liveRealTimeDescription != null
            item.liveRealTimeDescription?.let {
                liveRealTimeDescription.setSchedule(RealTimeStatus.DISPLAYINFO, it, null, null, false)
            }
            // Only the title's visibility follows detailedDescription; the text view is set every
            // time, to null when absent.
            detailedDescriptionTitle.isVisible = item.detailedDescription != null
            detailedDescription.text = item.detailedDescription

            // Rows are recycled, so both branches set the info icon; the present-action branch
            // attaches a click listener and the other branch clears it.
            item.infoAction
                ?.let { actionInfo ->
                    infoIcon.isVisible = true
                    operatorIcon.isFocusable = true
                    operatorIcon.setOnClickListener {
                        onOperatorIconClick(actionInfo)
                    }
                }
                ?: run {
                    infoIcon.isGone = true
                    operatorIcon.setOnClickListener(null)
                    // setOnClickListener(null) leaves the view clickable, so clickability is reset
                    // explicitly.
                    operatorIcon.isClickable = false
                    operatorIcon.isFocusable = false
                }

            // A fresh nested adapter is made on every bind, so no inner list state carries over
            // between recycled rows.
            val adapter = infoVehicleAdapter()

            recyclerView.adapter = adapter

            item.fragmentClass?.let {
                // The nested fragment is owned by the host's child fragment manager and placed
                // into this row's container id.
                NestedFragmentBuilder(fragment.childFragmentManager, false).apply {
                    fragment(it, detailFragmentContainer.id)
                    build()
                }
            }

            // Fill the info list once the row has been laid out
            root.post {
                adapter.setItems(item.infoList)
            }
        }
    }
}
