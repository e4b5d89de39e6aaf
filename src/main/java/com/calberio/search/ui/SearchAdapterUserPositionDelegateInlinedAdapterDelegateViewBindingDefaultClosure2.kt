/*
 * Creates a LayoutInflater from the parent's context, so inflation uses the theme and resources
 * that context carries.
 */
package com.calberio.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object SearchAdapterUserPositionDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
