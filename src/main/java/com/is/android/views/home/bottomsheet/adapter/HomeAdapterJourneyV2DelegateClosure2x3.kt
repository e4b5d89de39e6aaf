/*
 * Binds a JourneyV2 item to its bottom-sheet card each time the holder is bound, and ignores the
 * payload list. Unlike the Journey version, it puts the spoken description on the card container
 * rather than on the item. It then hands the item to the data binding, rebuilds the flow layout of
 * modes and lines with its own accessibility summary, and applies any card options last.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.HomeBottomSheetItemJourneyV2Binding

internal class HomeAdapterJourneyV2DelegateClosure2x3(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<JourneyV2, HomeBottomSheetItemJourneyV2Binding>,
    private val operators: Map<String?, AppNetwork.Operator>?
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // The context comes from the bound root view, so the strings resolve in that view's
        // configuration.
        val context = viewHolder.binding.root.context
        val descriptionFactory =
            context.getString(com.`is`.android.R.string.home_bottom_sheet_header_favorite_places_description) + "."
        val descriptionFrom =
            String.format(context.getString(com.`is`.android.R.string.start_from), viewHolder.item.from)
        val descriptionTo =
            String.format(context.getString(com.`is`.android.R.string.arrival_to), viewHolder.item.to)
        // With from "A" and to "B" this is the header, ".", the start phrase with A, ".", the
        // arrival phrase with B, and ".", all with no spaces between them.
        val descriptionItem = "$descriptionFactory$descriptionFrom.$descriptionTo."
        viewHolder.binding.itemContainer.contentDescription = descriptionItem

        viewHolder.binding.data = viewHolder.item

        viewHolder.binding.modesLinesFlowLayout.apply {
            // The layout is cleared before refilling so that a reused holder drops its old items.
            clear()
            setItems(viewHolder.item.lineModeItems, operators)
            contentDescription =
                contentDescriptionForModeLineItems(viewHolder.item.lineModeItems, context)
        }

        // When cardOptions is null, the container keeps whatever options it was given at an
        // earlier bind.
        viewHolder.item.cardOptions?.let {
            it.applyOptionsToView(viewHolder.binding.itemContainer)
        }
    }

    /**
     * Builds the transports_use prefix plus a space, then each mode name and line sname followed
     * by a space. An empty list gives only the prefix and its space.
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
