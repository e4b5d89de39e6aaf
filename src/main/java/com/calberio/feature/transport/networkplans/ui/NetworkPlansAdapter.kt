/*
 * Builds an asynchronously diffed list adapter for network plans, using NetworkPlansItemDiff to
 * compare items. Each NetworkPlan subtype gets its own row: no result, group or single plan. Group
 * and plan rows pass the clicked item to caller callbacks, and plan rows also bounce their
 * download/view button.
 */
package com.calberio.feature.transport.networkplans.ui

import android.view.ViewPropertyAnimator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.feature.transport.R
import com.calberio.feature.transport.databinding.PlanGroupItemBinding
import com.calberio.feature.transport.databinding.PlanNoItemBinding
import com.calberio.feature.transport.databinding.PlanSingleItemBinding
import com.calberio.feature.transport.networkplans.domain.NetworkPlan

/**
 * Adapter listing the network plans
 */
fun networkPlansAdapter(onGroupItemClick: (NetworkPlan.GroupItem) -> Unit, onPlanItemClick: (NetworkPlan.PlanItem) -> Unit) = AsyncListDifferDelegationAdapter(
    NetworkPlansItemDiff(),
    noResultDelegate(),
    groupDelegate(onGroupItemClick),
    planDelegate(onPlanItemClick),
)

/**
 * No result item
 */
fun noResultDelegate(): AdapterDelegate<List<NetworkPlan>> {
    // The no-result row needs no per-item binding, so its layout is shown as inflated.
    return adapterDelegateViewBinding<NetworkPlan.NoResult, NetworkPlan, PlanNoItemBinding>(
        { inflater, root -> PlanNoItemBinding.inflate(inflater, root, false) }
    ) {
    }
}

/**
 * Group item
 */
fun groupDelegate(onClickListener: (NetworkPlan.GroupItem) -> Unit): AdapterDelegate<List<NetworkPlan>> {
    return adapterDelegateViewBinding<NetworkPlan.GroupItem, NetworkPlan, PlanGroupItemBinding>(
        { inflater, root -> PlanGroupItemBinding.inflate(inflater, root, false) }
    ) {
        // The listener is set once per view holder but reads item when clicked, so it reports
        // whichever group is bound at that moment.
        binding.root.setOnClickListener { onClickListener(item) }
        bind {
            // The map count is passed twice: once to choose the plural form and once as the format
            // argument, so three maps use the plural form with 3.
            binding.planGroupItemInfo.text = binding.root.resources.getQuantityString(R.plurals.network_plans_count, item.maps.size, item.maps.size)
            // With a code, the name (or empty text) and code are combined; without one, the bare
            // name or empty text is shown.
            binding.planGroupItemName.text = item.code?.let { getString(R.string.plan_category_name_with_code, item.name ?: "", it) } ?: item.name ?: ""
        }
    }
}

/**
 * PlanItem
 */
fun planDelegate(onClickListener: (NetworkPlan.PlanItem) -> Unit): AdapterDelegate<List<NetworkPlan>> {
    return adapterDelegateViewBinding<NetworkPlan.PlanItem, NetworkPlan, PlanSingleItemBinding>(
        NetworkPlansAdapterPlanDelegateClosure
    ) {
        // Kept per view holder so a new click can cancel the bounce still running.
        var ongoingAnimation: ViewPropertyAnimator? = null
        // Short bounce of the download/view button, restarting any bounce in progress
        fun animateLoad() {
            ongoingAnimation?.cancel()
            // The button moves 10 down over 30 ms, then its end action moves it 10 back up.
            ongoingAnimation = binding.planSingleItemDownloadOrView.animate()
                .translationYBy(10f)
                .setDuration(30)
                .withEndAction {
                    binding.planSingleItemDownloadOrView.animate()
                        .translationYBy(-10f)
                        .setDuration(30)
                }
        }
        binding.root.setOnClickListener {
            onClickListener(item)
            animateLoad()
        }
        bind(NetworkPlansAdapterPlanDelegateClosure2x2(this))
    }
}
