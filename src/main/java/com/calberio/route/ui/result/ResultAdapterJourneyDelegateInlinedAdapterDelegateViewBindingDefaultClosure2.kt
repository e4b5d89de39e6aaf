/*
 * Gives journey rows an inflater taken from the parent view's context, so inflated views use its
 * theme.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup

object ResultAdapterJourneyDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
