/*
 * Supplies the inflate step for result section rows, creating a ResultItemSectionBinding from an
 * inflater and a parent view.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.route.databinding.ResultItemSectionBinding

internal object ResultAdapterSectionDelegateClosure : (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> ResultItemSectionBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ResultItemSectionBinding =
        ResultItemSectionBinding.inflate(inflater, root, false)
}
