/*
 * Binds a timeline step that carries extended route information. After the base step binding, it
 * shows or hides a container holding a coloured thermometer. For steps other than CarStep, it also
 * shows percentage labels for recommended, discouraged and normal roads. Both paths first rewrite
 * each SectionInfo's percentage from its distance and the step's total, then hand the list to the
 * thermometer.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder

class TimelineExtendedInfoStepViewHolder(parent: ViewGroup) :
    TimelineBasicStepViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.roadmap_v2_timeline_item_extendedinfo_step_view, parent, false)
    ) {
    private val extendedInfoContainer: ViewGroup = itemView.findViewById(R.id.extendedInfo)
    private val extendedInfoPercent: TextView = itemView.findViewById(R.id.extendedInfoPercent)
    private val extendedInfoText: TextView = itemView.findViewById(R.id.extendedInfoText)
    private val extendedInfoThermometer: ExtendedInfoThermometer =
        itemView.findViewById(R.id.extendedInfoThermo)
    private val routesNormalPercent: TextView =
        itemView.findViewById(R.id.normalRoutesInfoPercent)
    private val routesNormalGroup: Group = itemView.findViewById(R.id.normalInfoGroup)
    private val routesDiscouragedInfoPercent: TextView =
        itemView.findViewById(R.id.discouragedRoutesInfoPercent)
    private val routesDiscouragedInfoGroup: Group =
        itemView.findViewById(R.id.discouragedRoutesInfoGroup)

    /**
     * Groups hidden here are made visible again by this method when a later step needs them, so a
     * reused holder shows them.
     */
    fun bind(
        step: ExtendedInfoStep,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener
    ) {
        // Runs before the early return, so the base row is bound even when the extended block is
        // hidden.
        super.bindItem(step, timelineStates, timelineListener)
        // A null list hides the whole block and skips everything below, including the thermometer.
        val sectionInfos = step.sectionInfos ?: run {
            extendedInfoContainer.visibility = GONE
            return
        }

        // Car steps show only the thermometer; the normal-roads group is not touched here, so it
        // keeps whatever visibility the holder last had.
        if (step is CarStep) {
            extendedInfoContainer.visibility = VISIBLE
            val distances = step.distances
            extendedInfoPercent.visibility = GONE
            extendedInfoText.visibility = GONE
            routesDiscouragedInfoGroup.visibility = GONE
            // Percentages are written into the step's own SectionInfo objects, e.g. 30 of 120
            // gives 25; with a total of 0 they keep the value they already hold.
            sectionInfos.forEach { info ->
                if (distances.total > 0)
                    info.percentage = info.distance * 100 / distances.total
            }
            // Called after the percentages are set, since initData keeps this list for drawing.
            extendedInfoThermometer.initData(sectionInfos)
        } else {
            extendedInfoContainer.visibility = VISIBLE
            extendedInfoPercent.visibility = VISIBLE
            extendedInfoText.visibility = VISIBLE
            val distances = step.distances
            // Percentages use integer division, e.g. 37 of 120 gives 30. A total of 0 gives 0
            // on this path.
            val recommendedRoadsPercentage: Int =
                if (distances.total > 0) distances.recommendedRoads * 100 / distances.total else 0
            extendedInfoPercent.text = itemView.context.getString(
                R.string.extended_info_percent,
                recommendedRoadsPercentage
            )
            // getText keeps any styling in the string resource, unlike getString.
            extendedInfoText.text =
                itemView.context.resources.getText(R.string.extended_info_cyclability_text)

            // The discouraged and normal shares use the same integer division as the recommended
            // share.
            if (distances.discouragedRoads > 0) {
                routesDiscouragedInfoGroup.visibility = VISIBLE
                val discouragedRoadPercentage: Int =
                    distances.discouragedRoads * 100 / distances.total
                routesDiscouragedInfoPercent.text = itemView.context.getString(
                    R.string.extended_info_percent,
                    discouragedRoadPercentage
                )
            } else {
                routesDiscouragedInfoGroup.visibility = GONE
            }

            if (distances.normalRoads > 0) {
                routesNormalGroup.visibility = VISIBLE
                val normalRoadPercent = distances.normalRoads * 100 / distances.total
                routesNormalPercent.text = itemView.context.getString(
                    R.string.extended_info_percent,
                    normalRoadPercent
                )
            } else {
                routesNormalGroup.visibility = GONE
            }


            // Same rewrite as the car branch, so the thermometer gets fresh percentages on this
            // path too.
            sectionInfos.forEach { info ->
                if (distances.total > 0)
                    info.percentage = info.distance * 100 / distances.total
            }
            extendedInfoThermometer.initData(sectionInfos)
        }
    }
}
