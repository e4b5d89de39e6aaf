/*
 * Binds a DisruptionPlace row, where the item supplies only the title and the distance. The
 * description and the roadwork icon, drawn as a circle in the roadblock colour, are the same for
 * every disruption.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding

/**
 * Around Me V2 -- Disruption List
 * @param holder - Holder to a DisruptionPlace
 */
internal class AroundMeAdapterDisruptionPlaceDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<DisruptionPlace, AroundMeBottomSheetItemZoneDisruptionBinding>
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        val context = holder.binding.icon.context
        // place common info
        holder.binding.title.text = holder.item.title
        holder.binding.description.setText(R.string.aroundme_construction)

        holder.binding.icon.setImageDrawable(
            context.getDrawableCircle(
                R.drawable.ic_roadwork,
                ContextCompat.getColor(context, R.color.around_me_roadblock_color)
            )
        )
        // The distance is written in its plain string form followed by " m", with no rounding or
        // unit change. For example, an Int of 120 shows "120 m".
        holder.binding.distance.text = "${holder.item.distance} m"
    }
}
