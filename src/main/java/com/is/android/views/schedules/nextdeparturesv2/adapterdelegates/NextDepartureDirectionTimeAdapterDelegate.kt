/*
 * Registers direction time rows with the AdapterDelegates list: it matches
 * NextDepartureDirectionTimeAdapterItem instances, creates a NextDepartureDirectionTimeHolder that
 * receives the shared interaction callback, and binds by calling the holder's bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionTimeAdapterDelegate(private val inflater: LayoutInflater, private val interaction: NextDepartureDirectionTimeItemInteraction) :
    AbsListItemAdapterDelegate<NextDepartureDirectionTimeAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionTimeHolder>() {

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: MutableList<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean = item is NextDepartureDirectionTimeAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = NextDepartureDirectionTimeHolder(inflater, parent, interaction)

    /**
     * Payloads are ignored, so every bind, including partial change notifications, redraws the
     * full row.
     */
    override fun onBindViewHolder(
        item: NextDepartureDirectionTimeAdapterItem,
        viewHolder: NextDepartureDirectionTimeHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bindView(item)
}
