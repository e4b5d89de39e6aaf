/*
 * Gets a layout inflater from the parent's context, so ride-sharing ad rows inflate with that
 * context.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterRideSharingAdDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
