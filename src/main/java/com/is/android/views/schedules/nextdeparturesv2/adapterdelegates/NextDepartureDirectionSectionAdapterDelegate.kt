package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.databinding.NextDeparturesDirectionSectionItemBinding
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * This is the delegate for [NextDepartureDirectionSectionAdapterItem] which is the model object
 * to display direction sections in the next departures list.
 *
 * @param [interaction] A required callback receiving the section that was clicked by the user.
 */
class NextDepartureDirectionSectionAdapterDelegate(
    private val inflater: LayoutInflater,
    private val interaction: NextDepartureDirectionSectionInteraction,
    private val hideLineIcon: Boolean
) : AbsListItemAdapterDelegate<NextDepartureDirectionSectionAdapterItem, NextDepartureAdapterInterface, NextDepartureDirectionHolder>() {

    override fun isForViewType(
        item: NextDepartureAdapterInterface,
        items: MutableList<NextDepartureAdapterInterface>,
        position: Int
    ): Boolean = item is NextDepartureDirectionSectionAdapterItem

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NextDepartureDirectionHolder {
        val binding = NextDeparturesDirectionSectionItemBinding.inflate(inflater, parent, false)
        return NextDepartureDirectionHolder(
            binding = binding,
            hideLineIcon = hideLineIcon,
            interaction = interaction
        )
    }

    /**
     * Payloads are ignored, so any change rebinds the whole section.
     */
    override fun onBindViewHolder(
        item: NextDepartureDirectionSectionAdapterItem,
        viewHolder: NextDepartureDirectionHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
