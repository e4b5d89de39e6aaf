/*
 * Plugs direct departure rows into an AdapterDelegates list: isForViewType claims
 * NextDepartureDirectAdapterItem instances, onCreateViewHolder inflates a
 * NextDepartureDirectHolder with the injected inflater, and binding is handed to the holder's
 * bindView.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectAdapterDelegate(private val inflater: LayoutInflater) : AbsListItemAdapterDelegate<NextDepartureDirectAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectHolder>() {

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: MutableList<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean = item is NextDepartureDirectAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup) = NextDepartureDirectHolder(inflater, parent)

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: NextDepartureDirectAdapterItem,
        viewHolder: NextDepartureDirectHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bindView(item)
}
