/*
 * Runs on each bind of a checkable circle list row. It builds a new differ-backed adapter for the
 * row's nested circles, gives it the item's items, and lays them out in a row-direction flexbox.
 * The payload list is not read, so every bind rebuilds the adapter and layout manager.
 */
package com.calberio.core.utilities.uicomponents.ui

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemCheckableCircleListBinding

internal class SettingsAdapterCheckableCircleListDelegateClosure2x1(
  private val holder: AdapterDelegateViewBindingViewHolder<SettingsItem.CheckableCircleList, SettingsItemCheckableCircleListBinding>,
  private val recyclerViewPool: RecyclerView.RecycledViewPool
) : (List<Any>) -> Unit {
  override fun invoke(it: List<Any>) {
    val adapter = AsyncListDifferDelegationAdapter(
      AroundMeDiffCallback,
      checkableCircleDelegate()
    )
    // Setting items submits the list to the differ, which compares entries using
    // AroundMeDiffCallback.
    adapter.items = holder.item.items
    holder.binding.circleRecycler.adapter = adapter
    holder.binding.circleRecycler.layoutManager = FlexboxLayoutManager(holder.binding.root.context).apply {
      flexDirection = FlexDirection.ROW
    }
    // Each row reuses the one pool passed in, so circle view holders from one row can be reused in
    // another.
    holder.binding.circleRecycler.setRecycledViewPool(recyclerViewPool)
  }
}
