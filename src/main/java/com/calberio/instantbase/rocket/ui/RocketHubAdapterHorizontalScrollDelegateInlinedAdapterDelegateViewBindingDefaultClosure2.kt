/*
 * Supplies the inflater for the horizontal-scroll delegate, built from the parent view's context
 * rather than any other context.
 */
package com.calberio.instantbase.rocket.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object RocketHubAdapterHorizontalScrollDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
