/*
 * Renders the fare footer of a roadmap timeline. bind picks a subtitle and an optional formatted
 * price from the fare zone and pricing. When fare lines exist, it builds an expandable fare detail
 * view. It then hands all of this to the base expandable box holder. The info icon forwards the
 * current pricing information to the callback given at construction, so that callback serves every
 * later bind of this holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.calberio.instantbase.model.trip.FareSubscriptionCoverage
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.instantbase.model.trip.results.FareAvailability
import com.calberio.instantbase.model.trip.results.Pricing
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.log.Timber
import com.calberio.sdk.tools.Formats
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder
import com.ncapdevi.fragnav.NavigationFragment

class TimelineFooterPriceHolder(
    parent: ViewGroup,
    private val onPricingInformationClickListener: (PricingInformation) -> Unit,
) : TimelineFooterBaseBoxExpandableHolder(parent) {

    fun bind(
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener,
        farezone: String?,
        pricing: Pricing?,
        fareInformationlist: List<JourneyFareInformation>,
        sdkTagManager: SDKTagManager,
        fragment: NavigationFragment
    ) {
        val context = itemView.context
        val type = context.getString(R.string.roadmap_fare_title)
        val totalCost = pricing?.totalCost

        // Branches are checked in order, so a fare zone wins over everything else. A null pricing
        // falls through to the unavailable text, because the safe call yields a null availability.
        // Example: with no zone, cost 0 and coverage YES give the subscription text. Cost 0
        // without that coverage, and with an availability other than PARTIAL or NO, gives the free
        // text.
        val subtitle = when {
            farezone != null -> context.getString(R.string.roadmap_fare_zone, farezone)
            totalCost != null && totalCost == 0 && pricing?.fareSubscriptionCoverage == FareSubscriptionCoverage.YES -> context.getString(R.string.roadmap_pricing_covered_by_subscription)

            pricing?.fareAvailability == FareAvailability.PARTIAL -> itemView.context.getString(R.string.roadmap_fare_partial_price)
            pricing?.fareAvailability == FareAvailability.NO || pricing?.fareAvailability == null -> itemView.context.getString(R.string.roadmap_fare_unavailable_price)
            pricing?.totalCost == 0 -> context.getString(R.string.free)
            else -> ""
        }

        // With a zone, the price shows only for a positive cost; otherwise it is null, since the
        // zone subtitle is never empty. Example: zone 2 with cost 350 shows the zone subtitle
        // beside the formatted 350.
        val priceWithCurrency: String? =
            if (farezone != null && totalCost != null && totalCost > 0) {
                getPriceWithCurrency(context.resources, pricing?.currency ?: "EUR", totalCost)
            } else {
                // Without a zone, any non-empty subtitle hides the price as null. An empty
                // subtitle shows a positive cost, or an empty string when the cost is missing.
                if (subtitle != "") null
                else if (totalCost != null && totalCost > 0) getPriceWithCurrency(
                    context.resources,
                    pricing?.currency ?: "EUR",
                    totalCost
                )
                else ""
            }

        // Null when pricing is null; the detail layout is told whether a fare zone is present.
        val expandedView =
            pricing?.let {
                getPriceExpandedView(pricing, farezone != null, fragment)
            }

        super.bindItem(
            timelineStates,
            timelineListener,
            "price_expanded",
            type,
            subtitle,
            priceWithCurrency,
            R.drawable.ic_ticket,
            R.color.roadmap_v2_timeline_fare_background,
            context.resources.getBoolean(R.bool.roadmap_timeline_footer_transparent),
            expandedView,
            pricing?.pricingInformation != null,
            sdkTagManager
        )

        // Registered again on every bind, so a click uses the pricing of the item bound last. It
        // does nothing when that pricing has no pricing information.
        timelineFooterItemBoxExpandable.setOnInfoIconClickListener {
            pricing?.pricingInformation?.let {
                onPricingInformationClickListener.invoke(it)
            }
        }
    }

    /**
     * Only the code EGP gets its own text. Every other currency, including the EUR default used
     * above for a null currency, gets the euro text.
     */
    private fun getPriceWithCurrency(
        resources: Resources,
        currency: String,
        totalCost: Int
    ): String =
        when (currency) {
            "EGP" -> resources.getString(R.string.egp_price_text, Formats.formatPrice(totalCost))
            else -> resources.getString(R.string.euro_price_text, Formats.formatPrice(totalCost))
        }

    private fun getPriceExpandedView(
        pricing: Pricing,
        detailActive: Boolean,
        fragment: NavigationFragment
    ): View? {
        val items = pricing.fareInformation

        Timber.i("Getting price expanded view. Items: " + items.joinToString())

        // Returns null for an empty fare list, so the box gets no expanded content. Otherwise a
        // new layout is built and filled with the fare lines on each bind.
        return items
            .takeIf { it.isNotEmpty() }
            ?.let {
                FareDetailsLayout(detailActive, itemView.context)
                    .also { layout -> layout.populateView(items, fragment) }
            }
    }


}
