/*
 * Gets a layout inflater from the parent's context for inflating ride-sharing park rows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AroundMeAdapterRideSharingParkDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
