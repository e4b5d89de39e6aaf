/*
 * Bind callback for the favourite line row, run with the holder's current item. Payloads are
 * ignored, so every bind redraws the whole row. It fills the line disruption view from the item's
 * line, then applies the card options to the item container.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.graphics.Color
import android.view.View
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.transport.Modes
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding
import com.`is`.android.sharedextensions.parseColor

/**
 * Binds a favourite line with disruptions: its mode, its line icon and its name; the disruptions
 * block shows only when the line has current disruptions.
 */
internal class HomeAdapterFavoriteLineDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<FavoriteLine, HomeBottomSheetItemFavoriteLineBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val line = holder.item.line
        with(holder.binding.lineDisruptionView) {
            // fromEnumNullable yields null for a mode it cannot map, and then the mode icon is not
            // built.
            Modes.fromEnumNullable(line.mode)?.let { modeIconView.build(it) }
            lineIconView.build(
                line.id,
                line.coloururl.parseColor(Color.parseColor("#E0E0E0")),
                line.textcoloururl.parseColor(Color.BLACK),
                line.sname,
                line.imageTimestamp,
                line.imageName
            )
            // The long name is used when present, else the short name.
            stopName.text = line.lname ?: line.sname
            disruptionsLayout.visibility = if (holder.item.disruptions.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.item.cardOptions?.applyOptionsToView(holder.binding.itemContainer)
    }
}
