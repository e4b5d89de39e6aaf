/*
 * Inflates the place row as a SearchItemPlaceBinding; passing false leaves attaching the view to
 * the caller, while the parent still supplies layout params.
 */
package com.calberio.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.search.databinding.SearchItemPlaceBinding

internal object SearchAdapterPlaceDelegateClosure : (LayoutInflater, ViewGroup) -> SearchItemPlaceBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SearchItemPlaceBinding {
        return SearchItemPlaceBinding.inflate(inflater, parent, false)
    }

}
