package com.calberio.feature.transport.roadalerts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.feature.transport.databinding.RoadalertItemMessageBinding

/**
 * Inflate the view to show when the user is not logged.
 */
internal object SubscriptionAdapterNotLoggedDelegateClosure :
    (LayoutInflater, ViewGroup) -> RoadalertItemMessageBinding {
    /**
     * Does not attach to the container; the adapter adds the view when it binds the row.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): RoadalertItemMessageBinding =
        RoadalertItemMessageBinding.inflate(inflater, container, false)
}
