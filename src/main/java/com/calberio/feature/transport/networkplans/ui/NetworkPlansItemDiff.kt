/*
 * Tells DiffUtil how to compare NetworkPlan rows, each either a GroupItem or a PlanItem. Item
 * identity needs both rows to share a subtype and be equal. Content sameness then checks code and
 * name for groups, and label, lastModifiedAt and url for plans.
 */
package com.calberio.feature.transport.networkplans.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.feature.transport.networkplans.domain.NetworkPlan

class NetworkPlansItemDiff : DiffUtil.ItemCallback<NetworkPlan>() {
    override fun areItemsTheSame(oldItem: NetworkPlan, newItem: NetworkPlan): Boolean {
        // Rows of different subtypes never match, so a GroupItem replaced by a PlanItem at the
        // same spot is treated as a removal plus an insertion.
        return when {
            oldItem is NetworkPlan.GroupItem && newItem is NetworkPlan.GroupItem -> oldItem == newItem
            oldItem is NetworkPlan.PlanItem && newItem is NetworkPlan.PlanItem -> oldItem == newItem
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: NetworkPlan, newItem: NetworkPlan): Boolean {
        return when {
            oldItem is NetworkPlan.GroupItem && newItem is NetworkPlan.GroupItem -> oldItem.code == newItem.code && oldItem.name == newItem.name
            oldItem is NetworkPlan.PlanItem && newItem is NetworkPlan.PlanItem -> oldItem.plan.label == newItem.plan.label && oldItem.plan.lastModifiedAt == newItem.plan.lastModifiedAt && oldItem.plan.url == newItem.plan.url
            else -> false
        }
    }
}
