/*
 * Binds a public transport guiding step by running the generic timeline public transport binding
 * and then adapting the shared layout. A Departure step gets a "next departures" header, and an
 * italic placeholder label when it has no schedules. The other variants read as "get off at" the
 * last stop. Because holders are recycled, the placeholder label is created in code, remembered in
 * a field and removed at the start of every bind, before anything else runs. The mode icon is
 * shown or hidden according to a boolean resource.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.Tools
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment
import android.widget.TextView
import com.calberio.core.R as CalberioR

/**
 * The guiding layout passed to the superclass must contain `step_title_icon` and every view the
 * base timeline holder looks up.
 */
class GuidingPublicTransportStepViewHolder(parent: ViewGroup) :
    TimelinePublicTransportStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_item_pt_step_view) {
    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)
    /**
     * Holds the placeholder added to `nextDepartureLayout` only while the bound Departure step has
     * no schedules; null otherwise.
     */
    private var emptyScheduleLabel: TextView? = null

    @CallSuper
    fun bindItem(
        fragment: NavigationFragment,
        step: GuidingStep.PublicTransport,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?,
        appNetworkManager: AppNetworkManager,
        sdkTagManager: SDKTagManager,
        attendanceInterop: AttendanceInterop?
    ) {
        // Without this removal, a recycled holder would keep stacking labels, or show the
        // placeholder for a step that does have schedules.
        emptyScheduleLabel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        emptyScheduleLabel = null

        // Passes null as the model and the inner `ptStep`, so the base class binds the raw step
        // and this method adjusts the result afterwards.
        bind(
            /* model = */ null,
            fragment,
            step.ptStep,
            timelineStates,
            timelineListener,
            appNetworkManager,
            sdkTagManager,
            attendanceInterop
        )

        itemView.context.run {
            // A resource flag, so each build configuration can hide the mode icon for public
            // transport.
            val isTransportModeIconHide =
                resources.getBoolean(R.bool.guiding_mode_icon_hidden_for_pt)
            val isModeShouldBeShowed = !isTransportModeIconHide
            stepTitleIcon.isVisible = isModeShouldBeShowed
            if (isModeShouldBeShowed) {
                val mode =
                    step.mode
                val icon =
                    getDrawableCircle(mode, this)
                stepTitleIcon.setImageDrawable(icon)
            }

            // Departure gets the next-departures view; Combined and Simple both take the else
            // branch.
            when (step) {
                is GuidingStep.PublicTransport.Departure -> {
                    getStepHeaderTitle().text =
                        getText(R.string.next_departures)
                    nextDepartureLayout.isVisible = true

                    // True when `from` is null, its schedules are null, or the list is empty.
                    if (step.from?.schedules.isNullOrEmpty()) {
                        // Display empty schedules indicator
                        nextDepartureLayout.apply {
                            // Created in code with a generated id, so the XML layout needs no
                            // placeholder view.
                            val emptyScheduleLabel = TextView(this@run).apply {
                                id = View.generateViewId()
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                                setTypeface(null, Typeface.ITALIC)
                                setTextColor(
                                    this@run.getCompatColor(
                                        CalberioR.color.black
                                    )
                                )
                                setText(R.string.guiding_departure_empty_schedules)
                            }
                            addView(emptyScheduleLabel)
                            // Stored so the next bind can find this view and remove it.
                            this@GuidingPublicTransportStepViewHolder.emptyScheduleLabel = emptyScheduleLabel
                        }
                    }
                    // Departure cards show only the schedules, so the intermediate stops and the
                    // duration rows are hidden.
                    getStepIntermediateStepsLayout().isVisible = false
                    getTimelineStepStopsAndDurationLayout().isVisible = false
                }
                else -> {
                    getStepHeaderTitle().text =
                        getText(R.string.guiding_step_info_get_off_to_station)
                    // The title names the station where the rider gets off, taken from `lastStop`.
                    getStepTitle().text = step.lastStop.displayName
                    getStepSubtitle().isVisible = false
                    nextDepartureLayout.isVisible = false
                    getTimelineStepStopsAndDurationLayout().isVisible = true
                    // Disruptions and the crowdsourcing view set by the base binding are hidden
                    // for this variant.
                    timelineDisruptionsLayout.isVisible = false
                    crowdsourcingView.isVisible = false
                }
            }

            // The title padding below is still set, even though the end step block is hidden here.
            endStepLayout.isVisible = false
            endStepHeaderTitle.apply {
                // Same horizontal padding on both sides of the end step title
                val horizontalPadding = Tools.convertDpToPixel(16F, context).toInt()
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
            }

            // Clearing the background and forcing the header visible must come after the base
            // bind, which may have set both.
            getStepFrameLayout().background = null
            getStepHeaderTitle().isVisible = true
        }
    }
}
