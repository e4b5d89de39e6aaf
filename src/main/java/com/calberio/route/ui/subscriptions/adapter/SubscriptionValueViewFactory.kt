/*
 * Inflates the pass-row binding against the parent without attaching it. The parent's layout
 * params still apply, and RecyclerView stays responsible for adding the view.
 */
package com.calberio.route.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.calberio.route.databinding.SubscriptionsItemValueBinding

internal object SubscriptionValueViewFactory : (LayoutInflater, ViewGroup) -> SubscriptionsItemValueBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): SubscriptionsItemValueBinding {
        return SubscriptionsItemValueBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
    }
}
