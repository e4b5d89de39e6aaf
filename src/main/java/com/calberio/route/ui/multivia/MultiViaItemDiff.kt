/*
 * Tells the list differ how to match via rows. Step matches only Step, AddStep matches only
 * AddStep, and the two kinds never match each other.
 */
package com.calberio.route.ui.multivia

import androidx.recyclerview.widget.DiffUtil

class MultiViaItemDiff : DiffUtil.ItemCallback<MultiViaItem>() {
    /**
     * Uses whole data-class equality, so Step(0, "A", 5) and Step(0, "A", 10) count as different
     * items.
     */
    override fun areItemsTheSame(oldItem: MultiViaItem, newItem: MultiViaItem): Boolean {
        return if (oldItem is MultiViaItem.Step && newItem is MultiViaItem.Step) {
            oldItem == newItem
        } else oldItem is MultiViaItem.AddStep && newItem is MultiViaItem.AddStep
                && oldItem == newItem
    }

    /**
     * Compares the same fields that equality already checks.
     */
    override fun areContentsTheSame(oldItem: MultiViaItem, newItem: MultiViaItem): Boolean {
        return if (oldItem is MultiViaItem.Step && newItem is MultiViaItem.Step) {
            oldItem.index == newItem.index
                    && oldItem.title == newItem.title
                    && oldItem.duration == newItem.duration
        } else oldItem is MultiViaItem.AddStep && newItem is MultiViaItem.AddStep
                && oldItem.index == newItem.index
    }
}
