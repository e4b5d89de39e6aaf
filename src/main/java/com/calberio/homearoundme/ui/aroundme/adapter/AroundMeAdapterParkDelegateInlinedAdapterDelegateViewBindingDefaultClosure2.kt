/*
 * Gets a LayoutInflater from the parent view's context, so inflated rows take that context's theme
 * and resources.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {

    override operator fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
