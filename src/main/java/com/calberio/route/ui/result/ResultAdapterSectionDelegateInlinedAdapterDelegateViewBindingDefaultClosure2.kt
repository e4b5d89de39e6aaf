/*
 * Builds the LayoutInflater used for section rows from the parent view's context.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import android.view.ViewGroup

object ResultAdapterSectionDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
