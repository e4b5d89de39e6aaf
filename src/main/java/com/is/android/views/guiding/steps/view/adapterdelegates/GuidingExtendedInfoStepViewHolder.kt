/*
 * Binds a route step that has extended section info, showing what percentage of its distance is on
 * recommended roads and a bar split by section, on top of the basic step binding. `bindItem` first
 * runs the parent binding and then fills or hides the extended-info block. It also writes a
 * percentage into each section object before handing the list to the thermometer view. Subclasses
 * supply only the descriptive text.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer

/**
 * Subclasses must provide `getExtendedInfoText`, which is read during each `bindItem` call that
 * shows the block.
 */
abstract class GuidingExtendedInfoStepViewHolder(parent: ViewGroup) :
    GuidingBasicStepViewHolder(parent) {
    private val extendedInfoContainer: ViewGroup = itemView.findViewById(R.id.extendedInfo)
    protected val extendedInfoPercent: TextView = itemView.findViewById(R.id.extendedInfoPercent)
    protected val extendedInfoText: TextView = itemView.findViewById(R.id.extendedInfoText)
    private val extendedInfoThermometer: ExtendedInfoThermometer =
        itemView.findViewById(R.id.extendedInfoThermo)

    @CallSuper
    fun bindItem(step: GuidingStep.ExtendedInfo, timelineStates: TimelineStates) {
        super.bindItem(step, timelineStates)

        val context = itemView.context
        val distances = step.extendedInfoStep.distances
        val sectionsInfo = step.extendedInfoStep.sectionInfos
        // A zero or negative total would break the percentage divisions below, so the whole block
        // is hidden in that case as well as when there are no sections.
        if (sectionsInfo == null || distances.total <= 0) {
            extendedInfoContainer.isVisible = false // Hide data because no section give any info
        } else {
            extendedInfoContainer.isVisible = true
            // For example, 750 of 1000 distance units on recommended roads gives 75, which is
            // formatted into the percent string.
            val bikeFriendlyPourcentage = (distances.recommendedRoads * 100) / distances.total
            extendedInfoPercent.text =
                context.getString(R.string.extended_info_percent, bikeFriendlyPourcentage)
            extendedInfoText.text = getExtendedInfoText()
            sectionsInfo.forEach {
                // Mutates the shared section objects in place; a section of 250 out of a total of
                // 1000 gets 25.
                it.percentage =
                    (it.distance * 100) / distances.total // Required by ExtendedInfoThermometer data
            }
            // Must run after the loop above, because the thermometer reads the percentages just
            // assigned.
            extendedInfoThermometer.initData(sectionsInfo)
        }
    }

    abstract fun getExtendedInfoText(): String?
}
