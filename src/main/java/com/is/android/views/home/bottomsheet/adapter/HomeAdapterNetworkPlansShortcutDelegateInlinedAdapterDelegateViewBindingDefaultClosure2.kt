/*
 * Takes the inflater from the parent's context, so the shortcut card's views follow that context's
 * theme and resources.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object HomeAdapterNetworkPlansShortcutDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
