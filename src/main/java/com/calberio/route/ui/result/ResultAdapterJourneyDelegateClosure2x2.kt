/*
 * Fills one journey result row from its Route item on every bind. It binds the data, builds the
 * step views and sets duration and distance, then works out the price text, the price visibility
 * and a CO2 label. showPrice decides whether the price is shown, and pricingDisplay picks its
 * text. Both then set priceDescription's visibility and the spoken price text. The content
 * description uses values computed earlier, so it is set last.
 */
package com.calberio.route.ui.result

import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.design.onColor
import com.calberio.model.core.data.journey.Journey
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemBinding

/**
 * inflater is used only to build the step views; showCo2 toggles both the CO2 value and its icon.
 */
internal class ResultAdapterJourneyDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<JourneyItem.Result.Route, ResultItemBinding>,
    private val inflater: LayoutInflater,
    private val showCo2: Boolean,
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        val resources = holder.context.resources
        holder.binding.setData(holder.item)
        holder.binding.walkDurationGroup.isVisible = holder.item.totalTimeWalker > 0
        // Real-time markers are always hidden here, whatever the item holds.
        holder.binding.realTimePrefix.isVisible = false
        holder.binding.realtime.isVisible = false

        holder.binding.inflateSteps(inflater, holder.item)
        val duration = holder.binding.updateDuration(holder.item.totalTime)
        holder.binding.showDistance(holder.item)

        val coverage = holder.item.pricing?.fareSubscriptionCoverage
        val fixedPrice = holder.item.pricing?.totalCost
        val fareAvailability = holder.item.pricing?.fareAvailability
        // A zero price shows only when fareAvailability is set and not NO, so totalCost 0 with
        // null availability stays hidden. A positive price always shows, and a negative one shows
        // only with a non-NO availability.
        val showPrice = if (fixedPrice == 0) {
            fareAvailability != null && fareAvailability != Journey.FareAvailability.NO
        } else {
            fixedPrice != null && fixedPrice > 0 || fixedPrice != null && fareAvailability != null && fareAvailability != Journey.FareAvailability.NO
        }
        val containsOperator = holder.item.steps.any { it is JourneyItem.Result.Route.Step.Operator }
        // Checked top to bottom: totalCost 0 with coverage YES gives Covered before Free, and a
        // nonzero price with an Operator step gives StartingAt even if availability is PARTIAL.
        val pricingDisplay =
            when {
                fixedPrice == null -> PricingDisplay.Empty

                fixedPrice < 0 -> PricingDisplay.Empty

                fixedPrice == 0 && coverage == Journey.FareSubscriptionCoverage.YES ->
                    PricingDisplay.Covered

                fixedPrice != 0 && containsOperator -> PricingDisplay.StartingAt

                fareAvailability == Journey.FareAvailability.PARTIAL -> PricingDisplay.Partial

                fixedPrice == 0 -> PricingDisplay.Free

                else -> PricingDisplay.KnownPrice
            }

        holder.binding.priceValue.isInvisible = !showPrice

        holder.binding.priceValue.text = when (pricingDisplay) {
            PricingDisplay.Empty -> ""

            PricingDisplay.Covered -> resources.getString(R.string.route_result_pricing_covered_by_subscription)

            PricingDisplay.StartingAt -> {
                val currency = holder.item.pricing?.currency ?: "EUR" // No currency but not null price -> EUR
                // StartingAt is reached only when fixedPrice is non-null, not negative and not
                // zero, so the !! cannot fail here.
                getPriceWithCurrency(resources, currency, fixedPrice!!)
            }

            PricingDisplay.Partial -> resources.getString(R.string.route_result_pricing_partial)

            PricingDisplay.Free -> resources.getString(R.string.route_result_pricing_free)

            PricingDisplay.KnownPrice -> {
                val currency = holder.item.pricing?.currency ?: "EUR" //  No currency but not null price -> EUR
                // KnownPrice is reached only after the null, negative and zero cases have been
                // ruled out, so fixedPrice is positive here.
                getPriceWithCurrency(resources, currency, fixedPrice!!)
            }
        }

        // The text colour follows the background tint through onColor; it is left unchanged when
        // there is no tint or onColor yields null.
        holder.binding.priceValue.backgroundTintList?.onColor()?.let {
            holder.binding.priceValue.setTextColor(it)
        }

        val showStartingAt = !holder.item.hasFixedPrice && showPrice && pricingDisplay == PricingDisplay.StartingAt
        // For example, totalCost 300 on a route with an Operator step shows the description, while
        // totalCost 0 never does.
        holder.binding.priceDescription.isVisible = (fixedPrice != null && fixedPrice != 0 && containsOperator) || showStartingAt

        // Spoken price is null when the text is blank or priceValue is hidden; otherwise it is the
        // value, with the description in front when that is visible.
        val priceText = if (holder.binding.priceValue.text.isNullOrBlank()) {
            null
        } else if (holder.binding.priceValue.isVisible && holder.binding.priceDescription.isVisible) {
            holder.binding.priceDescription.text.toString() + " " + holder.binding.priceValue.text
        } else if (holder.binding.priceValue.isVisible) {
            "${holder.binding.priceValue.text}"
        } else {
            null
        }

        // The CO2 text is always formatted, even when showCo2 hides it.
        holder.binding.co2.text = String.format(holder.getString(R.string.roadmap_co2_value_in_g), holder.item.co2Emission)
        holder.binding.co2.isVisible = showCo2
        holder.binding.co2Icon.isGone = !showCo2

        holder.binding.resultRoot.contentDescription = getCardDescription(holder.context, holder.item, duration, priceText, showCo2)
    }
}
