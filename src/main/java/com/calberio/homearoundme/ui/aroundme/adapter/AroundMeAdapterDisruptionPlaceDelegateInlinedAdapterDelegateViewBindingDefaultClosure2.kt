/*
 * Supplies the delegate's LayoutInflater from the parent view's context, so inflated rows use that
 * context's theme.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterDisruptionPlaceDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
        (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
