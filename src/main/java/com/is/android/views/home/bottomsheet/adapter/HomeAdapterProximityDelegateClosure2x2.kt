/*
 * Binds a nearby stop area item. It builds a title from the stop name, adding accessibility text
 * when enabled, and picks a single mode badge. A private helper then fills the header with the
 * title, distance and address. Connected lines are passed through Tools.removeDoublonsByMode for
 * TRAIN and shown, or their container is hidden when the stop has no line list. Vertical margins
 * are set last. The accessibility flag is read from the shared AtomicReference on every bind, so a
 * change only shows once the item is rebound.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.HomeBottomSheetItemProximityBinding
import com.`is`.android.domain.network.location.stop.getAccessibilityInfoAsText
import com.`is`.android.domain.trip.getParsedModes
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.tools.Tools
import java.util.concurrent.atomic.AtomicReference

internal class HomeAdapterProximityDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeProximity, HomeBottomSheetItemProximityBinding>,
    private val hasAccessibility: AtomicReference<Boolean?>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        val stopArea = holder.item.proximity.stopArea
        val distance = holder.item.proximity.distance

        val name = stopArea.name.let {
            val accessibilityInfoAsText = stopArea.getAccessibilityInfoAsText()

            // The suffix is added only when the text is non-null and non-empty and the shared flag
            // is true; a null flag counts as off. For a name "A" and text "B", the title is "A B".
            if (accessibilityInfoAsText?.isNotEmpty() == true && hasAccessibility.get() == true)
                "${it} ${stopArea.getAccessibilityInfoAsText()}"
            else
                it
        }
        // The badge takes the parsed mode at the last index of modes, so getParsedModes must
        // return at least as many entries; an empty modes list falls back to BUS.
        val mode = if (stopArea.modes.isNotEmpty())
            stopArea.getParsedModes()[stopArea.modes.size - 1]
        else
            Modes.BUS

        holder.binding.root.aroundMeInternalBind(
                holder,
                name,
                distance,
                listOf(ModeLineItem(mode)),
                stopArea.address
        )

        // A null line list hides the connected-lines container, while an empty non-null list still
        // shows it with no items.
        stopArea.proximityLines?.let {
            with(Tools.removeDoublonsByMode(it, Modes.TRAIN)) {
                holder.binding.lineDisruptionView.connectedLinesFlowLayout.setItems(map { ModeLineItem(null, it, null) })
            }

            holder.binding.lineDisruptionView.connectedLineContainer.isVisible = true
        } ?: run {
            holder.binding.lineDisruptionView.connectedLineContainer.isVisible = false
        }

        val adapterItemMargin =
                holder.context.dp2pxFromRes(R.dimen.home_bottom_sheet_margin_adapter_item)
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).setMargins(
                0,
                adapterItemMargin,
                0,
                adapterItemMargin
        )
    }

    /**
     * Fills the header views of the holder's binding; the View receiver is used only for the
     * context that formats the distance.
     */
    private fun View.aroundMeInternalBind(
        holder: AdapterDelegateViewBindingViewHolder<HomeProximity, HomeBottomSheetItemProximityBinding>,
        title: String,
        distanceValue: Int,
        modes: List<ModeLineItem>?,
        address: String?
    ) {
        holder.binding.lineDisruptionView.header.title.text = title
        // The distance is inserted as text, so 250 becomes "250" in the resource's format string.
        holder.binding.lineDisruptionView.header.distance.text =
            context.getString(R.string.aroundme_distance_from_format).format("$distanceValue")

        // hide modes line when no badges to show
        if (modes?.isEmpty() == true) {
            holder.binding.lineDisruptionView.header.modesLinesFlowLayout.visibility = View.GONE
        } else {
            // A null modes list also lands here, so the layout stays visible and receives null.
            holder.binding.lineDisruptionView.header.modesLinesFlowLayout.visibility = View.VISIBLE
            holder.binding.lineDisruptionView.header.modesLinesFlowLayout.setItems(modes)
        }
        holder.binding.lineDisruptionView.header.addressText.text = address
        // A null or empty address collapses the address line.
        holder.binding.lineDisruptionView.header.addressText.visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
