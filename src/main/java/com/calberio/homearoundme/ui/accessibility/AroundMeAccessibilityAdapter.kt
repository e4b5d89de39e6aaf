/*
 * Builds a RecyclerView adapter whose rows are stop areas, each row holding its own nested list of
 * next departures. The outer adapter diffs items with AroundMeAccessibleItemDiff and has a single
 * delegate for StopArea items. When a row is created it gets a NextDeparturesV2Adapter made of
 * five next-departure delegates, and each later bind refills that adapter with the item's
 * departures. The interaction objects given to those delegates are top-level values shared by
 * every row, and their bodies are empty, so taps in the nested lists trigger nothing.
 */
package com.calberio.homearoundme.ui.accessibility

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.homearoundme.databinding.AroundMeAccessibleItemBinding
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdepartures.NextDepartureViewHolder
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * Builds the adapter listing nearby stop areas with their next departures
 */
fun homeAccessibilityAdapter(
        context: Context
): AsyncListDifferDelegationAdapter<AroundMeAccessibleItem> {
    // One inflater is used by the outer builder and is also handed to stopAreaDelegate, so the
    // nested delegates inflate with the same context.
    val inflater = LayoutInflater.from(context)

    // Diffing and the delegate are configured inside apply before build runs, so the built adapter
    // already has both.
    return AdapterBuilder<AroundMeAccessibleItem>().apply {
        diffCallback(AroundMeAccessibleItemDiff)
        withView(stopAreaDelegate(inflater))
    }.build(inflater)
}


/**
 * bindEvents gives each new row its own nested adapter, and bindLayout fills the adapter of the
 * row it binds.
 */
private fun stopAreaDelegate(inflater: LayoutInflater):     AdapterDelegateBuilder<AroundMeAccessibleItem.StopArea, AroundMeAccessibleItem, AroundMeAccessibleItemBinding> {
    return AdapterDelegateBuilder<AroundMeAccessibleItem.StopArea, AroundMeAccessibleItem, AroundMeAccessibleItemBinding>().apply {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        bindBinding { inflater, viewGroup -> AroundMeAccessibleItemBinding.inflate(inflater, viewGroup, false) }
        // Only StopArea items match this delegate; no other AroundMeAccessibleItem subtype is
        // handled by it.
        whenViewMatches {
            it is AroundMeAccessibleItem.StopArea
        }
        // Each row keeps the adapter it was given when created, so setItems fills that row's list.
        bindLayout { item, binding, _ ->
            binding.stopAreaName.text = item.stopArea.name
            (binding.nextDeparturesList.adapter as? NextDeparturesV2Adapter)?.setItems(item.nextDepartures)
        }
        // Runs once per created row: the delegates and a fresh NextDeparturesV2Adapter are built
        // for that row's nested list.
        bindEvents { _, binding ->
            val timesSectionDelegates: AdapterDelegatesManager<List<NextDepartureAdapterInterface>> =
                    AdapterDelegatesManager<List<NextDepartureAdapterInterface>>()
                            .addDelegate(NextDepartureDirectAdapterDelegate(inflater))
                            .addDelegate(
                                    NextDepartureDirectionSectionAdapterDelegate(
                                            inflater,
                                            timeSectionItemInteraction,
                                            hideLineIcon = false
                                    )
                            )
                            .addDelegate(
                                    NextDepartureDirectionTimeAdapterDelegate(
                                            inflater,
                                            timeItemInteraction
                                    )
                            )
                            .addDelegate(
                                    NextDepartureDisplayTimeAdapterDelegate(
                                            inflater,
                                            true,
                                            onNextDepartureClickLineDisplay
                                    )
                            )
                            .addDelegate(
                                    NextDepartureTimesboardAdapterDelegate(
                                            inflater,
                                            timesboardInteraction
                                    )
                            )

            // The nested adapter starts with an empty ArrayList, and bindLayout later fills it.
            // The safe cast in bindLayout finds this adapter only because this assignment ran when
            // the row was created.
            binding.nextDeparturesList.adapter = NextDeparturesV2Adapter(timesSectionDelegates, ArrayList())
        }
    }
}

/**
 * A top-level private object, so one instance serves the section delegate of every row in every
 * adapter built here.
 */
private val timeSectionItemInteraction = object : NextDepartureDirectionSectionInteraction {
    override fun onItemClicked(
            nextDeparture: NextDeparture,
            scheduleDirection: ScheduleDirection,
            line: Line?
    ) {
    }

}

/**
 * Like the section interaction, this single empty handler is shared by the time delegate of all
 * rows.
 */
private val timeItemInteraction = object : NextDepartureDirectionTimeItemInteraction {
    override fun onItemClicked(
            nextDeparture: NextDeparture,
            scheduleDirection: ScheduleDirection?,
            line: Line?
    ) {
    }

}

/**
 * Shared by the timesboard delegate of every row; a click reaches this body and does nothing.
 */
private val timesboardInteraction = object : NextDepartureTimesboardInteraction {
    override fun onItemClicked(nextDeparture: NextDeparture) {
    }

}


/**
 * SAM-constructor lambda for NextDepartureInteraction, passed to the display-time delegate of each
 * row; its body is empty.
 */
private val onNextDepartureClickLineDisplay = NextDepartureViewHolder.NextDepartureInteraction {

}
