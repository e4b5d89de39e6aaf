/*
 * Inflates the error row's view binding from the given inflater and parent, leaving the new view
 * unattached so the list can attach it.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.ResultItemErrorBinding

internal object ResultAdapterErrorDelegateClosure : (LayoutInflater, ViewGroup) -> ResultItemErrorBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ResultItemErrorBinding = ResultItemErrorBinding.inflate(inflater, root, false)
}
