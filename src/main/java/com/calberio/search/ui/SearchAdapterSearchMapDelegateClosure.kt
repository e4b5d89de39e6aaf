/*
 * Inflates the search-map row as a SearchItemSearchMapBinding without attaching it to the parent,
 * which supplies layout params only and leaves attachment to the caller.
 */
package com.calberio.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.search.databinding.SearchItemSearchMapBinding

internal object SearchAdapterSearchMapDelegateClosure : (LayoutInflater, ViewGroup) -> SearchItemSearchMapBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SearchItemSearchMapBinding {
        return SearchItemSearchMapBinding.inflate(inflater, parent, false)
    }

}
