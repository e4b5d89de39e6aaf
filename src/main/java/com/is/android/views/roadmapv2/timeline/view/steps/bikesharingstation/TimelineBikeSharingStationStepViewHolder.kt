/*
 * Renders one bike-sharing station step of the roadmap timeline. bindItem fills the header with
 * departure info, looks up the station's operator in the current network by id, then rebuilds a
 * grid of info blocks: station name, free bikes, stands, mechanical and electric bike counts, the
 * chance of finding a bike or a free stand, and the price. Availability and chance blocks appear
 * only when the station status is not OFFLINE, while the price block is added whatever the status.
 * Action buttons, the map shortcut and notes are wired after the blocks, using the operator's
 * primary color when an operator was found.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.transport.Modes

class TimelineBikeSharingStationStepViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val seeOnMap: ImageView = itemView.findViewById(R.id.seeMap)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    /**
     * timelineListener may be null, in which case tapping the map icon does nothing.
     */
    fun bindItem(step: BikeSharingStationStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener?) {

        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // Reads the text set on the line above, so this line must stay after that assignment.
        stepHeaderTitle.contentDescription = fragment.resources.getString(R.string.start_to, stepHeaderTitle.text)

        // When no operator id matches, operator is null: the name block is skipped and buttons and
        // notes receive a null color.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.bikeSharingStation.operatorid }

        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)

        // Holders are recycled, so blocks left from a previous step are cleared before new ones
        // are added.
        flowLayoutBlocks.removeAllViews()
        if (flowLayoutBlocks.childCount == 0) {

            val infoBlocks =
                arrayListOf<DetailViewInfo.InfoBlock>().apply {
                    // The name block depends on finding an operator, even though it shows the
                    // station's own name.
                    operator?.apply {
                        add(
                            DetailViewInfo.InfoBlock.Default(
                                StringResource(R.string.bikesharingstation_station_name_label),
                                StringResource(step.bikeSharingStation.name),
                                ColorResource(R.color.black)
                            )
                        )
                    }
                    // An OFFLINE station shows no counts or chances; any other status value falls
                    // through to them.
                    if (step.bikeSharingStation.status != "OFFLINE") {
                        // The combined count appears only when known (not -1) and no per-type
                        // split exists; e.g. bikes=5 with mechanicalBikes=3 and
                        // electricalBikes=null shows no combined block, only a mechanical block of
                        // 3.
                        if (step.bikeSharingStation.bikes != -1 && step.bikeSharingStation.mechanicalBikes == null && step.bikeSharingStation.electricalBikes == null) {
                            add(
                                DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.bike_sharing_free_bikes),
                                    StringResource(R.plurals.bikes_count, step.bikeSharingStation.bikes),
                                    ColorResource(getColorResForValue(step.bikeSharingStation.bikes))
                                )
                            )
                        }
                        // -1 marks an unknown stand count; zero stands is still shown, in red.
                        if (step.bikeSharingStation.stands != -1) {
                            add(
                                DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.car_rental_disponibility),
                                    StringResource(R.plurals.stands_count, step.bikeSharingStation.stands),
                                    ColorResource(getColorResForValue(step.bikeSharingStation.stands))
                                )
                            )
                        }
                        // Mechanical and electric counts are each shown whenever present,
                        // independently of each other.
                        step.bikeSharingStation.mechanicalBikes?.let {
                            add(
                                DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.proximity_detail_bikesharingstation_title_mechanical_bikes),
                                    StringResource(R.plurals.bikes_count, it),
                                    ColorResource(getColorResForValue(it))
                                )
                            )
                        }
                        step.bikeSharingStation.electricalBikes?.let {
                            add(
                                DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.proximity_detail_bikesharingstation_title_ebikes),
                                    StringResource(R.plurals.bikes_count, it),
                                    ColorResource(getColorResForValue(it))
                                )
                            )
                        }
                        // Chances
                        if (step.isGettingOnSharedBikeStep()) {
                            // The bike chance is shown only when the rider takes a bike here; e.g.
                            // a chance of 0.42 becomes 42 and an orange block. A null chance or
                            // null value adds nothing.
                            step.bikeSharingStation?.chance?.let { it.bikes.toPercentage() }?.let { percentage ->
                                fragment.getString(R.string.road_map_step_stand_bike_chance_have_bike, percentage)
                                    .let { displayText -> add(generateBikesharingLikelihoodBlock(displayText, percentage)) }
                            }
                        }

                        if (step.isGettingOffSharedBikeStep()) {
                            // When the rider leaves the bike here and walks on, the chance of a
                            // free stand is shown instead.
                            step.bikeSharingStation?.chance?.let { it.stands.toPercentage() }?.let { percentage ->
                                fragment.getString(R.string.road_map_step_stand_bike_chance_have_place, percentage)
                                    .let { displayText -> add(generateBikesharingLikelihoodBlock(displayText, percentage)) }
                            }
                        }
                    }

                    // price
                    getPriceValue(fragment.resources, step.totalcost)?.let {
                        // Added whenever getPriceValue yields a value, independently of the
                        // OFFLINE check above.
                        add(
                            DetailViewInfo.InfoBlock.Default(
                                StringResource(R.string.bike_station_item_price),
                                StringResource(it),
                                ColorResource(R.color.roadmap_v2_timeline_price_color)
                            )
                        )
                    }
                }

            // Tags the step's actions with the station id, operator id and a Poi at the station
            // coordinates; null actions give a null result.
            val stepAndOtherAction = step.actions?.toPlaceTypeAction(
                id = step.bikeSharingStation?.id,
                brandId = operator?.id,
                poi = step.bikeSharingStation?.let { Poi(name = it.name, id = it.id, latLng = LatLng(it.lat, it.lon)) })

            // The operator's primary color is passed along, or null when no operator matched.
            setActionsButtons(
                primaryButton, primaryProgress, secondaryButton, infoView,
                null, step.actions, stepAndOtherAction,
                fragment, operator?.primaryColor, timelineListener, moreInfoClickZone
            )

            // Uses the fragment's inflater to add the collected blocks into the cleared layout.
            infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        }

        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // Set on every bind so the lambda captures the current step rather than one from an
        // earlier binding of this recycled holder.
        seeOnMap.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }

        // Notes use the operator's primary color, or null when no operator matched.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    /**
     * Colors by band: 0 to 33 red, 34 to 67 orange, and values from 68 upward green; e.g. 33 is
     * red and 34 is orange.
     */
    private fun generateBikesharingLikelihoodBlock(displayText: String, percentage: Int) = DetailViewInfo.InfoBlock.FullWidth(
        StringResource(displayText),
        ColorResource(
            when (percentage) {
                in 0..33 -> R.color.real_time_red // likelihood 0-33%
                in 34..67 -> R.color.real_time_orange // likelihood 34-67%
                else -> R.color.real_time_green // likelihood above 67%
            }
        )
    )

    /**
     * Only zero is red; any other count, e.g. 1, is green. The bike and stand callers exclude -1
     * before calling.
     */
    private fun getColorResForValue(value: Int): Int {
        return if (value == 0) {
            R.color.real_time_red
        } else {
            R.color.real_time_green
        }
    }
}

private const val PERCENTAGE_MULTIPLIER = 100
/**
 * True for a station step reached in BIKESHARINGSTATION mode and followed by a BIKE leg.
 */
internal fun Step.isGettingOnSharedBikeStep(): Boolean = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.BIKE
/**
 * Same check as above, but followed by a WALK leg, meaning the bike is returned here.
 */
internal fun Step.isGettingOffSharedBikeStep(): Boolean = this is BikeSharingStationStep && mode == Modes.BIKESHARINGSTATION && nextMode == Modes.WALK
/**
 * Truncates toward zero after scaling, e.g. 0.675 becomes 67 (orange) rather than 68; null stays
 * null.
 */
internal fun Double?.toPercentage(): Int? = this?.let { (it * PERCENTAGE_MULTIPLIER).toInt() }
