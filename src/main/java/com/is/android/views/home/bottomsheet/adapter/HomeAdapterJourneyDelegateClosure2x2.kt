/*
 * Binds a Journey item to its bottom-sheet card each time the holder is bound; the payload list
 * passed in is not read. It writes a spoken description into the item, hands the item to the data
 * binding, refills the modes-and-lines flow layout with an accessibility summary, and applies the
 * item's card options if any are set.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding

internal class HomeAdapterJourneyDelegateClosure2x2(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<Journey, HomeBottomSheetItemJourneyBinding>,
    private val operators: Map<String?, AppNetwork.Operator>?
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // The parts are joined with no spaces: for from "A" and to "B" the result is the header
        // text, ".", the start_from text formatted with A, ".", the arrival_to text formatted with
        // B, and a closing ".".
        val descriptionFactory =
            viewHolder.context.getString(com.`is`.android.R.string.home_bottom_sheet_header_favorite_places_description) + "."
        val descriptionFrom =
            String.format(viewHolder.context.getString(com.`is`.android.R.string.start_from), viewHolder.item.from)
        val descriptionTo =
            String.format(viewHolder.context.getString(com.`is`.android.R.string.arrival_to), viewHolder.item.to)
        // This is stored on the item before binding.data is set, so the binding receives an item
        // that already has its description.
        viewHolder.item.description = "$descriptionFactory$descriptionFrom.$descriptionTo."

        viewHolder.binding.data = viewHolder.item

        viewHolder.binding.modesLinesFlowLayout.apply {
            // The layout is cleared first so that a recycled holder does not keep the lines of the
            // card it showed before.
            clear()
            setItems(viewHolder.item.lineModeItems, operators)
            contentDescription =
                contentDescriptionForModeLineItems(viewHolder.item.lineModeItems, context)
        }

        viewHolder.item.cardOptions?.let {
            it.applyOptionsToView(viewHolder.binding.itemContainer)
        }
    }

    /**
     * Returns the transports_use text followed by each item's mode name and line sname, each with
     * a trailing space. Items with neither a mode nor a line add nothing.
     */
    private fun contentDescriptionForModeLineItems(
        lineModeItems: List<ModeLineItem>,
        context: Context
    ): String {
        val contentDescriptionBuilder = StringBuilder()

        contentDescriptionBuilder.apply {
            append(context.getString(com.`is`.android.R.string.transports_use))
            append(" ")
            lineModeItems.forEach {
                if (it.mode != null) {
                    append(it.mode.modeForAccessiblity)
                    append(" ")
                }
                if (it.line != null) {
                    append(it.line.sname)
                    append(" ")
                }
            }
        }

        return contentDescriptionBuilder.toString()
    }
}
