/*
 * Builds the RecyclerView adapter for journey search results and the helpers that fill a route
 * card. The adapter diffs lists in the background and routes each JourneyItem to one of three
 * delegates: section header, error, or route. The route delegate sets its click listener once per
 * view holder and hands binding to a closure. The internal extension functions on
 * ResultItemBinding rebuild the step strip, duration, price visibility, waiting time and distance,
 * and getCardDescription builds a single comma-separated text for the card. Card views are reused,
 * so each helper sets or clears the views it owns rather than relying on their state from a
 * previous bind.
 */
package com.calberio.route.ui.result

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.transport.getModeName
import com.calberio.core.util.DataBindingAdapters
import com.calberio.core.util.getModeIconUrl
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemBinding
import com.calberio.route.databinding.ResultItemDefaultLayoutBinding
import com.calberio.route.databinding.ResultItemErrorBinding
import com.calberio.route.databinding.ResultItemLineLayoutBinding
import com.calberio.route.databinding.ResultItemOperatorLayoutBinding
import com.calberio.route.databinding.ResultItemRidesharingAdBinding
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBinding
import com.calberio.route.databinding.ResultItemSectionBinding
import com.calberio.route.databinding.ResultItemTaxiLayoutBinding
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBinding
import com.calberio.sdk.tools.Formats
import com.`is`.android.sharedextensions.toString
import org.apmem.tools.layouts.FlowLayout
import java.util.Locale

/**
 * Delegates are tried in this order to find the one whose item type matches; onItemClicked
 * receives the route of the card that was tapped.
 */
public fun resultAdapter(onItemClicked: (JourneyItem.Result.Route) -> Unit) = AsyncListDifferDelegationAdapter(
    AroundMeDiffCallback,
    sectionDelegate(),
    errorDelegate(),
    journeyDelegate(onItemClicked),
)

/**
 * attachToRoot is false because the RecyclerView attaches the holder's view itself.
 */
private val sectionInflate: (LayoutInflater, ViewGroup) -> ResultItemSectionBinding = { inflater, viewGroup ->
    ResultItemSectionBinding.inflate(inflater, viewGroup, false)
}

/**
 * The bind block runs on every bind, so the data-binding variable always reflects the holder's
 * current item.
 */
private val sectionOnBind: AdapterDelegateViewBindingViewHolder<JourneyItem.Section, ResultItemSectionBinding>.() -> Unit = {
    bind {
        binding.section = item
    }
}

private fun sectionDelegate() =
    adapterDelegateViewBinding<JourneyItem.Section, JourneyItem, ResultItemSectionBinding>(
        sectionInflate,
        block = sectionOnBind,
    )

private val errorInflate: (LayoutInflater, ViewGroup) -> ResultItemErrorBinding = { inflater, viewGroup ->
    ResultItemErrorBinding.inflate(inflater, viewGroup, false)
}

/**
 * Binding work is passed to ResultAdapterErrorDelegateClosure2, with the holder as its argument.
 */
private val errorOnBind: AdapterDelegateViewBindingViewHolder<JourneyItem.Result.JourneyError, ResultItemErrorBinding>.() -> Unit = {
    ResultAdapterErrorDelegateClosure2(this)
}

private fun errorDelegate() =
    adapterDelegateViewBinding<JourneyItem.Result.JourneyError, JourneyItem, ResultItemErrorBinding>(
        errorInflate,
        block = errorOnBind,
    )

private fun journeyInflate(): (LayoutInflater, ViewGroup) -> ResultItemBinding = { inflater, viewGroup ->
    ResultItemBinding.inflate(inflater, viewGroup, false)
}

/**
 * The outer block runs once per view holder, not per bind. The listener reads this.item when the
 * click happens, so it reports the route bound at that moment. The inflater and the CO2 flag are
 * computed once and reused for every later bind of this holder.
 */
private fun journeyOnBind(onClickListener: (JourneyItem.Result.Route) -> Unit): AdapterDelegateViewBindingViewHolder<JourneyItem.Result.Route, ResultItemBinding>.() -> Unit {
    return {
        binding.resultRoot.setOnClickListener {
            onClickListener(this.item)
        }

        val inflater = LayoutInflater.from(context)
        // Read from resources, so the value can differ by build or configuration.
        val showCo2 = context.resources.getBoolean(R.bool.display_co2_emissions)
        bind(ResultAdapterJourneyDelegateClosure2x2(this, inflater, showCo2))
    }
}

private fun journeyDelegate(onClickListener: (JourneyItem.Result.Route) -> Unit) =
    adapterDelegateViewBinding<JourneyItem.Result.Route, JourneyItem, ResultItemBinding>(
        journeyInflate(),
        block = journeyOnBind(onClickListener),
    )

/**
 * Returns the first default or operator step having a positive distance, if any.
 */
fun JourneyItem.Result.Route.firstDisplayableDistance(): JourneyItem.Result.Route.Step? =
    this.steps.firstOrNull { step -> (step is JourneyItem.Result.Route.Step.Default && step.distance > 0.0) || (step is JourneyItem.Result.Route.Step.Operator && step.distance > 0.0) }

/**
 * Each part is followed by a comma except the CO2 part, which comes last. For example: duration
 * "25 min", steps Walk and Bus 42, departure 08:15. The text starts "25 min,Walk, Bus 42,"
 * followed by the departure label and "08:15,". Then come the arrival part and the optional
 * distance, walk time, price and CO2 parts.
 */
fun getCardDescription(
    context: Context,
    item: JourneyItem.Result.Route,
    duration: String,
    price: String?,
    showCo2: Boolean,
): CharSequence {
    // Turns a nullable string resource id into its text, or "" when the id is null, so a mode
    // without a name adds an empty entry instead of "null".
    fun Int?.toStr() = this?.let { context.getString(it) }.orEmpty()

    return with(StringBuilder()) {
        append(duration, ",")

        append(
            item.steps.map {
                // Used as an expression without an else branch, so every Step subtype must be
                // listed here; a new subtype has to be added before this compiles.
                when (it) {
                    is JourneyItem.Result.Route.Step.Default    -> it.transport.getModeName().toStr()
                    is JourneyItem.Result.Route.Step.DynamicAd  -> it.driverName
                    is JourneyItem.Result.Route.Step.Line       -> "${it.mode.getModeName().toStr()} ${it.number}"
                    is JourneyItem.Result.Route.Step.Operator.Base -> "${it.mode.getModeName().toStr()} ${it.name}"
                    is JourneyItem.Result.Route.Step.Operator.Vtc  -> "${it.mode.getModeName().toStr()} ${it.name}"
                    is JourneyItem.Result.Route.Step.RidesharingAd -> it.driverName
                    is JourneyItem.Result.Route.Step.Taxi         -> Modes.PRIVATETAXI.getModeName().toStr()
                }
            }.joinToString(),
            ","
        )
        // The pattern gives 24-hour time, e.g. "08:15". The label and the time are appended with
        // nothing between them.
        append(context.getString(R.string.departure_at), item.departureDatetime.toString("HH':'mm"), ",")
        // Unlike departure, the arrival label is a format string that receives the time as its
        // argument.
        append(context.getString(R.string.arrival_to).format(item.arrivalDatetime.toString("HH':'mm")), ",")
        // Only a Default or Operator step can come back, because firstDisplayableDistance filters
        // on those types. The other branches keep the when exhaustive.
        when (val step = item.firstDisplayableDistance()) {
            is JourneyItem.Result.Route.Step.Default -> append(ResultDatabindingAdapters.formatDistance(context.resources, step.distance), ",")
            is JourneyItem.Result.Route.Step.Operator -> append(ResultDatabindingAdapters.formatDistance(context.resources, step.distance), ",")
            is JourneyItem.Result.Route.Step.RidesharingAd, is JourneyItem.Result.Route.Step.DynamicAd, is JourneyItem.Result.Route.Step.Line -> {
                // do nothing
            }
            is JourneyItem.Result.Route.Step.Taxi, null -> /*do nothing*/ {}
        }
        // Walking time is added only when it is positive; zero or negative totals leave it out.
        if (item.totalTimeWalker > 0) {
            append(
                context.getString(R.string.proximity_details_ridesharingad_indicator_walk_duration),
                ResultDatabindingAdapters.formatDurationToDisplay(context.resources, item.totalTimeWalker),
                ","
            )
        }
        price?.let {
            append(it, ",")
        }
        // Placed last with no trailing comma. The grams string is formatted with co2Emission.
        if (showCo2)
            append(
                context.getString(R.string.roadmap_co2_emission_pt),
                ": ",
                context.getString(R.string.roadmap_co2_value_in_g).format(item.co2Emission)
            )
        // The StringBuilder itself is returned as the CharSequence.
        this
    }
}

/**
 * Only the exact string "EGP" selects the EGP text. Any other currency, including null, falls back
 * to the euro text.
 */
internal fun getPriceWithCurrency(resources: Resources, currency: String?, totalCost: Int): String {
    return if (currency == "EGP") {
        resources.getString(R.string.egp_price_text, Formats.formatPrice(totalCost))
    } else {
        resources.getString(R.string.euro_price_text, Formats.formatPrice(totalCost))
    }
}

/**
 * Works in seconds. For 3900: minutes = 65 % 60 = 5 and hours = 1. The views show "1" and "05",
 * and the returned text is "1 " plus the hour label, then "5 " plus the minute label, with nothing
 * between the two parts. Below 60 seconds both parts are hidden and "" is returned.
 */
internal fun ResultItemBinding.updateDuration(duration: Int): String {
    var fullDurationText = ""
    val minutes = (duration / 60) % 60
    val hours = (duration / 3600) % 60

    if (hours > 0) {
        hourDurationValue.text = hours.toString()
        hourDurationValue.visibility = View.VISIBLE
        hourDurationDescription.visibility = View.VISIBLE

        // The hour label comes from whatever text the layout already gives
        // hourDurationDescription.
        fullDurationText = hourDurationValue.text.toString() + " " + hourDurationDescription.text
    } else {
        hourDurationValue.visibility = View.GONE
        hourDurationDescription.visibility = View.GONE
    }

    if (minutes > 0) {
        minuteDurationValue.visibility = View.VISIBLE
        // The label is set again on each bind because the zero-minute branch clears it. A reused
        // card would otherwise keep an empty label.
        minuteDurationDescription.text = root.context.getString(R.string.suffix_unit_minutes)
        // Zero-padded on screen, e.g. 5 becomes "05", while the returned text uses the unpadded
        // number.
        minuteDurationValue.text = if (minutes < 10) "0$minutes" else minutes.toString()

        fullDurationText += "$minutes ${minuteDurationDescription.text}"
    } else {
        // On zero minutes the value is hidden and its label cleared, like the hour views, which
        // are hidden.
        minuteDurationValue.visibility = View.GONE
        minuteDurationDescription.text = ""
    }
    return fullDurationText
}

/**
 * The container is emptied first because cards are reused; without this, steps from the previous
 * route would remain. A separator is inflated before every step except the first, so three steps
 * give two separators.
 */
internal fun ResultItemBinding.inflateSteps(inflater: LayoutInflater, item: JourneyItem.Result.Route) {
    steps.removeAllViews()
    steps.setLocaleDirection()
    // Price is hidden when exactly one Default step exists. The check runs before the loop, so an
    // Operator step later turns the price views visible again. When neither applies, price
    // visibility is left as the card already had it.
    val countDefaultStep = item.steps.count { step -> step is JourneyItem.Result.Route.Step.Default }
    if (countDefaultStep == 1) {
        hidePrice()
    }
    item.steps.forEachIndexed { index, step ->
        if (index != 0) {
            inflater.inflate(R.layout.result_item_separator_image, steps, true)
        }
        when (step) {
            is JourneyItem.Result.Route.Step.Line           -> createLineLayout(inflater, step)
            is JourneyItem.Result.Route.Step.Operator.Base  -> {
                updatePrice()
                // Waiting time is shown only when the operator supplies one. Nothing in this loop
                // hides the realtime view otherwise.
                step.waitingTime?.let { realTimeValue(it) }
                createOperatorLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.Operator.Vtc   -> {
                updatePrice()
                step.waitingTime?.let { realTimeValue(it) }
                createVtcLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.Taxi           -> {
                createTaxiLayout(inflater, step)
                // A taxi step hides the startEnd view for the whole card.
                startEnd.visibility = View.GONE
            }
            is JourneyItem.Result.Route.Step.Default        -> {
                createDefaultLayout(inflater, step, index)
                // A walking Default step hides the walk duration group.
                if (step.transport.innerEquals(Modes.WALK)) {
                    walkDurationGroup.visibility = View.GONE
                }
            }
            is JourneyItem.Result.Route.Step.RidesharingAd  -> createRidesharingLayout(inflater, step)
            is JourneyItem.Result.Route.Step.DynamicAd      -> createDynamicRidesharingLayout(inflater, step)
        }
    }
}

/**
 * Direction follows the device's default locale, so steps flow right-to-left for RTL languages
 * regardless of the view's own setting.
 */
private fun FlowLayout.setLocaleDirection() {
    val locale = Locale.getDefault()
    layoutDirection = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}

/**
 * The value stays INVISIBLE, keeping its space, while the description is removed from layout with
 * GONE.
 */
private fun ResultItemBinding.hidePrice() {
    priceDescription.visibility = View.GONE
    priceValue.visibility = View.INVISIBLE
}

private fun ResultItemBinding.updatePrice() {
    priceDescription.visibility = View.VISIBLE
    priceValue.visibility = View.VISIBLE
}

private fun ResultItemBinding.realTimeValue(waitingTime: Int) {
    // Integer division by 60, so 150 gives 2. The value is widened to Long before it reaches the
    // integer format string.
    val waitingTimeValue = String.format(root.context.getString(R.string.ri_waiting_time), (waitingTime / 60).toLong())
    val realTimeText = String.format("%s %s", root.context.getString(R.string.ri_waiting_time_prefix), waitingTimeValue)
    realtime.setSchedule(
        RealTimeStatus.DISPLAYINFO,
        realTimeText,
        null,
        null,
        true,
    )
    realtime.visibility = View.VISIBLE
}

/**
 * The binding attaches itself to the steps container. When modeImageName is null, run is skipped,
 * the loader stays null, and the mode's circle drawable is set directly. Otherwise the icon URL is
 * loaded, with the same drawable as the error image.
 */
private fun ResultItemBinding.createLineLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Line): ResultItemLineLayoutBinding {
    val lineLayout = inflater.let {
        ResultItemLineLayoutBinding.inflate(it, steps, true)
    }
    lineLayout.data = step
    val modeImageLoader = step.modeImageName?.run {
        lineLayout.modeIcon.load(this.getModeIconUrl()) {
            error(step.mode.getDrawableCircle(lineLayout.root.context))
        }
    }
    if (modeImageLoader == null) {
        lineLayout.modeIcon.setImageDrawable(step.mode.getDrawableCircle(lineLayout.root.context))
    }
    return lineLayout
}

private fun ResultItemBinding.createTaxiLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Taxi): ResultItemTaxiLayoutBinding {
    val taxiLayout = inflater.let {
        ResultItemTaxiLayoutBinding.inflate(it, steps, true)
    }
    taxiLayout.data = step
    return taxiLayout
}

private fun ResultItemBinding.createRidesharingLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.RidesharingAd): ResultItemRidesharingAdBinding {
    val rideSharingLayout = inflater.let { ResultItemRidesharingAdBinding.inflate(it, steps, true) }
    rideSharingLayout.data = step
    // The icon is loaded from iconUri and cropped to a circle.
    rideSharingLayout.icon.load(step.iconUri) {
        transformations(
            CircleCropTransformation()
        )
    }
    return rideSharingLayout
}

private fun ResultItemBinding.createDynamicRidesharingLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.DynamicAd): ResultItemRidesharingAdDynamicBinding {
    val rideSharingLayout = inflater.let {
        ResultItemRidesharingAdDynamicBinding.inflate(
            it,
            steps,
            true
        )
    }
    rideSharingLayout.data = step
    rideSharingLayout.icon.load(step.iconUri) {
        transformations(
            CircleCropTransformation()
        )
    }
    // The cast expects the layout's realtime image to be an AnimationDrawable. It is started so
    // the indicator animates as soon as the step is shown.
    if (rideSharingLayout.realtime.drawable != null) {
        (rideSharingLayout.realtime.drawable as AnimationDrawable).start()
    }
    return rideSharingLayout
}

private fun ResultItemBinding.createOperatorLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Operator.Base): ResultItemOperatorLayoutBinding {
    val operatorLayout = inflater.let { ResultItemOperatorLayoutBinding.inflate(it, steps, true) }
    operatorLayout.data = step
    // Text falls back from typeName to the mode's name resource, and then to 0 when neither
    // exists.
    DataBindingAdapters.bindTextCapitalized(operatorLayout.mode, step.typeName ?: step.mode.getModeName() ?: 0)
    operatorLayout.icon.load(step.iconUri)
    return operatorLayout
}

private fun ResultItemBinding.createVtcLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Operator.Vtc): ResultItemVtcOperatorLayoutBinding {
    val vtcLayout = inflater.let { ResultItemVtcOperatorLayoutBinding.inflate(it, steps, true) }
    vtcLayout.data = step
    vtcLayout.icon.load(step.iconUri)
    return vtcLayout
}

/**
 * The criterion label is set only on the first step of the strip; Default steps at later positions
 * leave it as inflated.
 */
private fun ResultItemBinding.createDefaultLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Default, stepIndex: Number): ResultItemDefaultLayoutBinding {
    val defaultLayout = inflater.let { ResultItemDefaultLayoutBinding.inflate(it, steps, true) }
    // The first letter is title-cased using the default locale. The text becomes null when the
    // transport has no mode name.
    defaultLayout.modeName.text = step.transport.getModeName()?.let {
        defaultLayout.root.context.getString(it)
    }?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
    defaultLayout.modeIcon.setImageDrawable(step.transport.getDrawableCircle(defaultLayout.root.context))
    @Suppress("KotlinConstantConditions")
    if (stepIndex == 0) {
        defaultLayout.criterion.setCriterion(step.criterion)
    }
    return defaultLayout
}

private fun TextView.setCriterion(criterion: JourneyItem.Result.Route.Criterion) {
    // Only the three bike criteria have a label. Every other criterion gives null, which hides the
    // view and clears its text.
    val criterionTest = when (criterion) {
        JourneyItem.Result.Route.Criterion.BIKE_RECOMMENDED -> R.string.recommended_route
        JourneyItem.Result.Route.Criterion.BIKE_SAFER -> R.string.safest_route
        JourneyItem.Result.Route.Criterion.BIKE_FASTER -> R.string.faster_route
        else -> null
    }?.let { stringRes ->
        context.getString(stringRes)
    }
    val criterionVisibility =
        if (criterionTest == null) View.GONE else View.VISIBLE
    visibility = criterionVisibility
    text = criterionTest
}

/**
 * Bike and bike-sharing share one icon, and ridesharing and carsharing share the car icon. Every
 * other mode uses its general drawable, which may be null.
 */
@DrawableRes
private fun pickProperDrawableForMode(mode: Modes): Int? {
    return when (mode) {
        Modes.BIKE -> R.drawable.ic_mode_bike
        Modes.BIKESHARINGSTATION -> R.drawable.ic_mode_bike
        Modes.RIDESHARINGSTATION -> R.drawable.ic_mode_car
        Modes.CARSHARINGSTATION -> R.drawable.ic_mode_car
        Modes.WALK -> R.drawable.ic_mode_walk
        else -> mode.getDrawable()
    }
}

@DrawableRes
private fun pickProperDrawable(transport: Transport): Int? =
    if (transport is Transport.Mode) {
        pickProperDrawableForMode(transport.mode)
    } else {
        transport.getDrawable()
    }

/**
 * The step is chosen by the same rule as the distance in getCardDescription. A Default step picks
 * its icon from its transport, and an Operator step picks it from its mode. When no icon resolves,
 * distanceIcon keeps its previous visibility.
 */
internal fun ResultItemBinding.showDistance(item: JourneyItem.Result.Route) {
    when (val step = item.firstDisplayableDistance()) {
        is JourneyItem.Result.Route.Step.Default -> {
            distance.text = ResultDatabindingAdapters.formatDistance(distance.context.resources, step.distance)
            distance.visibility = View.VISIBLE
            pickProperDrawable(step.transport)?.let {
                distanceIcon.setImageDrawable(ContextCompat.getDrawable(distance.context, it))
                // The icon is tinted black, whatever colours the drawable has.
                distanceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(distance.context, R.color.black))
                distanceIcon.visibility = View.VISIBLE
            }
        }
        is JourneyItem.Result.Route.Step.Operator -> {
            distance.text = ResultDatabindingAdapters.formatDistance(distance.context.resources, step.distance)
            distance.visibility = View.VISIBLE
            pickProperDrawableForMode(step.mode)?.let {
                distanceIcon.setImageDrawable(ContextCompat.getDrawable(distance.context, it))
                distanceIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(distance.context, R.color.black))
                distanceIcon.visibility = View.VISIBLE
            }
        }
        else -> {
            // Without a displayable distance, both the text and the icon are removed from layout.
            distance.visibility = View.GONE
            distanceIcon.visibility = View.GONE
        }
    }
}
