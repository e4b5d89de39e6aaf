/*
 * Supplies the layout inflater for a new view holder, taken from the parent's context so that its
 * theme applies.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object HomeAdapterDisruptionDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
