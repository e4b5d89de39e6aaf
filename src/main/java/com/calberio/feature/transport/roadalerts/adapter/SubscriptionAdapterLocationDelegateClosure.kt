/*
 * Creates the binding for one location row by inflating its layout with the given inflater and
 * parent container.
 */
package com.calberio.feature.transport.roadalerts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.feature.transport.databinding.RoadalertItemLocationBinding

/**
 * Item de la liste de zones disponibles.
 */
internal object SubscriptionAdapterLocationDelegateClosure :
    (LayoutInflater, ViewGroup) -> RoadalertItemLocationBinding {
    /**
     * Passing false leaves the row detached, so the parent only supplies layout params.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): RoadalertItemLocationBinding =
        RoadalertItemLocationBinding.inflate(inflater, container, false)
}
