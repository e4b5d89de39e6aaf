package com.calberio.feature.transport.roadalerts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Provides the layout inflater from the parent's context.
 */
object SubscriptionAdapterNotLoggedDelegateInlinedAdapterDelegateViewBindingDefaultClosure2 :
    (ViewGroup) -> LayoutInflater {
    /**
     * Uses the parent's context so the inflated views pick up the theme of the host screen.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
