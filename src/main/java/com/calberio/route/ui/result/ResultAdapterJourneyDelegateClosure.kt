/*
 * Inflates the journey result row's binding with the given inflater, leaving the view unattached
 * so the list can attach it.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.ResultItemBinding

internal object ResultAdapterJourneyDelegateClosure : (LayoutInflater, ViewGroup) -> ResultItemBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ResultItemBinding = ResultItemBinding.inflate(inflater, root, false)
}
