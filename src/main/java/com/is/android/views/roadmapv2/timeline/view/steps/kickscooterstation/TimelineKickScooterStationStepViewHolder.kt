/*
 * Renders one kick scooter station step of the roadmap timeline and must be rebound through
 * bindItem each time the row shows a step. A bind fills the departure header and looks up the
 * station's operator in the network's brands. It then rebuilds the info blocks in the flow layout,
 * wires the action buttons and the map button, and adds notes. The operator found in that lookup
 * decides whether the name block appears and supplies the operator id for the actions and the
 * accent color for buttons and notes. Blocks are collected in a list first and inflated together
 * after the action buttons are set.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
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
import com.`is`.android.domain.trip.results.step.KickScooterStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

/**
 * The layout is inflated once here and its child views are looked up into the fields below;
 * appNetworkManager is kept for the operator lookup in bindItem.
 */
class TimelineKickScooterStationStepViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_kick_scooter_station_view, parent, false)) {
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val seeOnMap: ImageView = itemView.findViewById(R.id.seeMap)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: KickScooterStationStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {

        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // The accessibility text formats the start_to string with the header text, so the header
        // must be filled before this line.
        stepHeaderTitle.contentDescription = String.format(fragment.resources.getString(R.string.start_to), stepHeaderTitle.text)

        // operatorid is a key into the network's brands; an unknown id gives null, which drops the
        // station name block and passes null ids and colors onward.
        val operator = appNetworkManager.network.brands[step.kickScooterStation.operatorid]
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)

        // Held views are reused for other steps, so blocks left from the previous step are cleared
        // before new ones are added.
        flowLayoutBlocks.removeAllViews()
        if (flowLayoutBlocks.childCount == 0) {
            val infoBlocks = arrayListOf<DetailViewInfo.InfoBlock>()
            // Station name
            if (operator != null) {
                infoBlocks.add(
                        DetailViewInfo.InfoBlock.Default(
                                StringResource(R.string.roadmap_kick_scooter_station_name_label),
                                StringResource(step.kickScooterStation.name),
                                ColorResource(R.color.black))
                )
            }

            // An OFFLINE station shows neither scooter nor dock counts; any other status shows
            // each count that is known.
            if (step.kickScooterStation.status != "OFFLINE") { // Check the State of the station
                // -1 marks an unknown count and skips its block; for example, vehicles 4 gives a
                // green block with the plural text for 4, and vehicles 0 gives a red one.
                if (step.kickScooterStation.vehicles != -1) {
                    // Kick scooter available
                    infoBlocks.add(
                            DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.roadmap_kick_scooter_station_available_kick_scooters),
                                    StringResource(R.plurals.roadmap_kick_scooter_count, step.kickScooterStation.vehicles),
                                    ColorResource(getColorResForValue(step.kickScooterStation.vehicles)))
                    )
                }
                if (step.kickScooterStation.availableDocks != -1) {
                    // Available docks
                    infoBlocks.add(
                            DetailViewInfo.InfoBlock.Default(
                                    StringResource(R.string.roadmap_kick_scooter_station_available_docks),
                                    StringResource(R.plurals.stands_count, step.kickScooterStation.availableDocks),
                                    ColorResource(getColorResForValue(step.kickScooterStation.availableDocks)))
                    )
                }
            }

            // The cost block appears only when getPriceValue returns text for totalcost; a null
            // result adds nothing.
            getPriceValue(fragment.resources, step.totalcost)?.let {
                // Step cost
                infoBlocks.add(
                        DetailViewInfo.InfoBlock.Default(
                                StringResource(R.string.free_floating_vehicle_price),
                                StringResource(it),
                                ColorResource(R.color.roadmap_v2_timeline_price_color))
                )
            }

            // Action targets take the station id, the operator id and a Poi built from the
            // station's name, lat/lon and id; with null actions typeActions is null too.
            val typeActions = step.actions?.toPlaceTypeAction(step.kickScooterStation?.id, null, operator?.id, step.kickScooterStation?.run {
                Poi(name = name, latLng = LatLng(latitude = lat, longitude = lon), id = id)
            })
            // Buttons are tinted with the operator's primary color, which is null when no operator
            // matched.
            setActionsButtons(primaryButton, primaryProgress, secondaryButton, infoView, null, step.actions, typeActions, fragment, operator?.primaryColor, timelineListener, moreInfoClickZone)

            // Blocks are inflated in the order they were added: name, scooters, docks, cost.
            infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        }

        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // The listener receives the whole step, not just its coordinates.
        seeOnMap.setOnClickListener {
            timelineListener.seeStepOnMap(step)
        }

        // Notes take the same operator color as the buttons.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    /**
     * Zero maps to red and any other count to green; both callers filter out -1 before calling.
     */
    private fun getColorResForValue(value: Int): Int = if (value == 0) {
        R.color.real_time_red
    } else {
        R.color.real_time_green
    }
}
