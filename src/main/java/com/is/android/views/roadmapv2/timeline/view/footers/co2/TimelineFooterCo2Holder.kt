/*
 * Builds the CO2 footer of the timeline as a collapsible box. Its header shows the CO2 in grams,
 * and its expanded body compares that figure with a car's figure and shows any savings. bind
 * formats the header title and value and builds the expanded body with getCo2ExpandedView. It then
 * hands both to the base holder's bindItem, along with the shared timeline state, the listener,
 * the "co2_expanded" key and the tag manager.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder

class TimelineFooterCo2Holder(parent: ViewGroup) : TimelineFooterBaseBoxExpandableHolder(parent) {

    fun bind(
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener,
        co2: Int,
        carCo2: Int,
        co2Savings: Int,
        sdkTagManager: SDKTagManager
    ) {
        val co2Title = itemView.context.getString(R.string.roadmap_co2_title)
        val co2Value = itemView.context.getString(R.string.roadmap_co2_value_in_g, "$co2")
        val co2Icon = R.drawable.ic_co2
        // The transparency flag is read from a boolean resource, so it can differ by resource
        // qualifier without code changes.
        super.bindItem(
            timelineStates,
            timelineListener,
            "co2_expanded",
            co2Title,
            co2Value,
            null,
            co2Icon,
            R.color.roadmap_v2_timeline_co2_background,
            itemView.context.resources.getBoolean(R.bool.roadmap_timeline_footer_transparent),
            getCo2ExpandedView(co2 = co2, carCo2 = carCo2, co2Savings = co2Savings),
            false,
            sdkTagManager
        )
    }

    /**
     * Inflates a fresh details layout without a parent on every call, so each bind passes a newly
     * built view to bindItem.
     */
    private fun getCo2ExpandedView(co2: Int, carCo2: Int, co2Savings: Int): View {
        val context = itemView.context
        val layout = LayoutInflater.from(context).inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, null, false)
        val co2CarLayout = layout.findViewById<View>(R.id.co2_car_layout)
        val co2Text = layout.findViewById<TextView>(R.id.taux_co2)
        val co2CarText = layout.findViewById<TextView>(R.id.taux_co2_car)
        val co2SavingsLayout = layout.findViewById<View>(R.id.co2_savings_layout)
        val co2SavingsText = layout.findViewById<TextView>(R.id.co2_savings)

        val value = context.getString(R.string.roadmap_co2_value_in_g, "$co2")
        val carCo2Value = context.getString(R.string.roadmap_co2_value_in_g, "$carCo2")

        // The car row is shown only for a positive car figure, so zero or a negative value hides
        // it.
        co2CarLayout.visibleOrGone(carCo2 > 0)
        co2Text.text = value
        co2CarText.text = carCo2Value
        // Savings are hidden unless positive, but the savings text is still filled in below either
        // way.
        co2SavingsLayout.visibility = if (co2Savings > 0) View.VISIBLE else View.GONE
        // Alpha is dropped so the color can be written as an HTML hex color
        val co2SavingsColor = ContextCompat.getColor(context, R.color.roadmap_v2_timeline_co2_background) and 0x00ffffff
        // The savings resource string is formatted with the hex color and the savings amount and
        // then parsed as HTML, so any markup in that string is rendered as styled text.
        co2SavingsText.text = Html.fromHtml(itemView.resources.getString(R.string.roadmap_co2_savings, Integer.toHexString(co2SavingsColor), co2Savings))
        return layout
    }
}
