/*
 * Inflation step for the horizontal-scroll row: it inflates the row binding with the parent
 * supplied for layout parameters but not attached, because RecyclerView attaches item views
 * itself.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.instantbase.rocket.databinding.RocketHorizontalRecyclerItemBinding

internal object RocketHubAdapterHorizontalScrollDelegateClosure : (LayoutInflater, ViewGroup) -> RocketHorizontalRecyclerItemBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): RocketHorizontalRecyclerItemBinding =
        RocketHorizontalRecyclerItemBinding.inflate(inflater, root, false)
}
