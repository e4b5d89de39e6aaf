/*
 * Binds a CategoryItem by handing its nested items to the shared inner adapter. On the first bind
 * only, it also installs that adapter on the row's nested recycler view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryRecyclerViewBinding

/**
 * Category List
 */
internal class AroundMeAdapterCategoryDelegateClosure2x2(
    private val categoryAdapter: AsyncListDifferDelegationAdapter<CategoryItem.Mode>,
    private val holder: AdapterDelegateViewBindingViewHolder<CategoryItem, AroundMeBottomSheetItemCategoryRecyclerViewBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        // set mode item
        categoryAdapter.setItems(holder.item.items)
        with(holder) {
            with(binding.categoryRecyclerView) {

                // The null check makes the setup run once per view. Later binds only push new
                // items, which the async differ compares against the previous list.
                if (adapter == null) { // prepare recycler view for the first time
                    this.adapter = categoryAdapter
                    setHasFixedSize(true)
                    // Nested scrolling is off so the inner list does not take scroll gestures from
                    // the outer scrolling container.
                    isNestedScrollingEnabled = false
                }
            }
        }
    }
}
