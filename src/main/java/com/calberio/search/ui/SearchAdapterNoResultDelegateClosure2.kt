/*
 * A bind callback for the SearchItem.NoResult row that takes the view holder with its
 * SearchItemNoResultsBinding and writes no item data, so the row shows only what its inflated
 * layout holds.
 */
package com.calberio.search.ui

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemNoResultsBinding

internal object SearchAdapterNoResultDelegateClosure2 :
    (AdapterDelegateViewBindingViewHolder<SearchItem.NoResult, SearchItemNoResultsBinding>) -> Unit {

    override fun invoke(@Suppress("unused") it: AdapterDelegateViewBindingViewHolder<SearchItem.NoResult, SearchItemNoResultsBinding>) {
        // nothing to bind
    }

}
