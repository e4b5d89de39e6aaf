package com.calberio.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.search.databinding.SearchItemUserPositionBinding

/**
 * Passes false so the parent is used only for layout params; the adapter attaches the view itself.
 */
internal val userPositionDelegate: (LayoutInflater, ViewGroup) -> SearchItemUserPositionBinding =
    { inflater, parent -> SearchItemUserPositionBinding.inflate(inflater, parent, false) }
