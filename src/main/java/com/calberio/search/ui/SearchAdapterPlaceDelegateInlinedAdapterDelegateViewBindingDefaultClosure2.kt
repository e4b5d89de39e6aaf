/*
 * Builds a LayoutInflater from the parent's context, so inflation uses that context's theme and
 * resources.
 */
package com.calberio.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SearchAdapterPlaceDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
