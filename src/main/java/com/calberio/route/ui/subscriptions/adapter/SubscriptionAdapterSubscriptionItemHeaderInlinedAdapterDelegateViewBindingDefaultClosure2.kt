/*
 * Takes the section header's inflater from the parent's context, so the row uses that context's
 * theme and resources.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object SubscriptionAdapterSubscriptionItemHeaderInlinedAdapterDelegateViewBindingDefaultClosure2 : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
