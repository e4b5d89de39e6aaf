/*
 * Binds one public transport step of a roadmap timeline into a recycled list row: line and mode
 * icons, departure stop name, mode description, disruptions, arrival header, attendance, an
 * overflow menu and action buttons. Upcoming departures appear in one of two forms, mission and
 * platform rows or real-time departure rows. bind picks one form and empties the other container.
 * Each display method inflates its sub-layout only into an empty container and keeps the binding,
 * so later binds of a recycled row reuse those views. The overflow menu is rebuilt on every tap
 * from the step captured at bind time.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.data.network.hasMissionPlatformsEnabled
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.ui.transport.UpcomingDepartureView
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.core.util.getModeIconUrl
import com.calberio.feature.interop.attendance.AttendanceFromScreen
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.model.Schedule
import com.calberio.repository.journey.data.model.realTimeStatus
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.webservice.core.data.toCommercialModeIconName
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemStepMissionCodeLayoutBinding
import com.`is`.android.databinding.RoadmapV2TimelineItemStepNextDepartureLayoutBinding
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Open view holder for a public transport step. The layout can be swapped through layoutResId, and
 * parent is kept so the departure sub-layouts can be inflated against it later.
 */
open class TimelinePublicTransportStepViewHolder(
    private val parent: ViewGroup,
    layoutResId: Int = R.layout.roadmap_v2_timeline_item_pt_step_view
) : TimelineBasicStepViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

    /**
     * Both resource flags are read once, when the holder is built, so a single holder instance
     * never switches between the two layouts.
     */
    private val showModeIcon =  itemView.resources.getBoolean(R.bool.show_mode_icon_before_line_icon)
    /**
     * When this flag is set, bind moves the disruptions view directly above the stops and duration
     * block instead of leaving it where the layout puts it.
     */
    private val disruptionALaSytral = itemView.resources.getBoolean(R.bool.roadmap_sytral_disruptions_for_pt)

    //View
    private var linearLayoutStep = itemView.findViewById<LinearLayout?>(R.id.linear_layout_step)
    protected var endStepHeaderTitle: TextView = itemView.findViewById<TextView>(R.id.end_step_header_title)
    protected var endStepLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.end_step_header_layout)
    protected var timelineDisruptionsLayout: TimelineDisruptionsLayout = itemView.findViewById<TimelineDisruptionsLayout>(R.id.step_alert_traffic_layout)
    protected var nextDepartureLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepNextDepartureLayout)
    protected var missionCodesLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepMissionCodeLayout)
    private val primaryButton: MaterialButton = itemView.findViewById<MaterialButton>(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.primary_progress)
    private var lineIcon: ImageView = itemView.findViewById<ImageView>(R.id.lineIcon)

    /**
     * Filled only after displayRealTimeStatus has inflated its layout. The binding stays in place
     * while nextDepartureLayout still holds that view.
     */
    private var nextDepartureBinding: RoadmapV2TimelineItemStepNextDepartureLayoutBinding? = null
    /**
     * Filled only after displayMissionPlatformInfo has inflated its layout, and reused until
     * hideMissionPlatformInfo empties missionCodesLayout.
     */
    private var nextMissionCodesBinding: RoadmapV2TimelineItemStepMissionCodeLayoutBinding? = null

    private var modeIcon: ImageView = itemView.findViewById<ImageView>(R.id.modeIcon)
    private var stepMode: TextView = itemView.findViewById<TextView>(R.id.step_mode)
    protected var crowdsourcingView: ViewStub = itemView.findViewById<ViewStub>(R.id.attendance_layout)

    /**
     * Sets every view of the row for this step. A recycled holder gets bind again, so every branch
     * below sets visibility and content explicitly rather than relying on defaults. activity may
     * be null, in which case the overflow menu does nothing.
     */
    fun bind(
        activity: FragmentActivity?,
        fragment: NavigationFragment,
        step: PTStep,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?,
        appNetworkManager: AppNetworkManager,
        sdkTagManager: SDKTagManager,
        attendanceInterop: AttendanceInterop?
    ) {
        // The base class binds its shared views first. The calls below then override or add to
        // them.
        super.bindItem(step, timelineStates, timelineListener)
        val position = adapterPosition
        val context = itemView.context
        val missionAndPlatformsEnabled = appNetworkManager.network.hasMissionPlatformsEnabled()
        // The mission and platform form is chosen only when the network enables it and at least
        // one schedule has a vehicle name or a platform lane. For example, a single schedule with
        // platformLane "B" is enough. Otherwise the real-time rows are used.
        if ((step.from?.schedules?.any { !it.vehicleName.isNullOrBlank() || !it.platformLane.isNullOrBlank() } == true) && missionAndPlatformsEnabled) {
            hideRealTimeStatus()
            displayMissionPlatformInfo(context, step)
        } else {
            hideMissionPlatformInfo()
            displayRealTimeStatus(context, step)
        }

        LineIconLoader.getInstance().loadLineDrawable(
            context,
            step.line.id,
            step.line.imageTimestamp,
            step.line.imageName,
            step.line.coloururl.parseColor(Color.WHITE),
            step.line.textcoloururl.parseColor(Color.WHITE),
            step.line.sname,
            lineIcon
        )

        // Shows the departure stop name, or an empty title when fromStop is null.
        getStepTitle().text = step.fromStop?.name

        modeIcon.isVisible = showModeIcon
        if (showModeIcon) {
            // Loads the remote mode icon when the commercial mode maps to an icon name, with the
            // drawn mode circle as the error image. With no icon name, the circle is set directly.
            step.line.commercialMode?.toCommercialModeIconName()?.let { mode ->
                modeIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(modeIcon.context)
                        .data(mode.getModeIconUrl())
                        .target(modeIcon)
                        .error(step.mode.getDrawableCircle(context))
                        .build()
                )
            } ?: modeIcon.setImageDrawable(step.mode.getDrawableCircle(context))
        }

        inflateAttendance(fragment, step, attendanceInterop)

        //Description
        val description = StringBuilder()
        // The description is built in three parts: capitalized mode name, sub-network, step name.
        // For example, "bus", sub-network "Express" and name "12" give "Bus Express 12".
        step.mode.getModeName()?.let {
            description.append(fragment.resources.getString(it).capitalize())
        }

        step.line.subNetwork?.name?.let {subNetwork ->
            if (subNetwork.isNotEmpty() && !subNetwork.lowercase().equals(step.mode.mode?.lowercase()) && subNetwork != "TRAMWAY") {
                description.append(" $subNetwork")
            }
        }

        if (step.name.isNotEmpty()) {
            description.append(" ${step.name}")
        }
        stepMode.apply {
            // When the operator is hidden, the text is cleared as well as hidden, so a recycled
            // row keeps no old description.
            if (!context.resources.getBoolean(R.bool.roadmap_operator_hidden_for_pt)) {
                visibility = View.VISIBLE
                text = description.toString()
            } else {
                visibility = View.GONE
                text = null
            }
        }

        if (disruptionALaSytral) {
            // Disruptions are shown right above the stops and duration layout
            linearLayoutStep?.removeView(timelineDisruptionsLayout)
            linearLayoutStep?.indexOfChild(getTimelineStepStopsAndDurationLayout())?.let {
                linearLayoutStep?.addView(
                    timelineDisruptionsLayout,
                    it
                )
            }
            timelineDisruptionsLayout.setBackgroundResource(R.drawable.roadmap_v2_timeline_bottom_stroke)
        } else {
            timelineDisruptionsLayout.setBackgroundResource(R.drawable.roadmap_v2_timeline_bottom_rounded)
        }
        // position was read after bindItem and is passed on so the disruptions layout can tell
        // which row it belongs to.
        timelineDisruptionsLayout.populateView(step, timelineStates, position, sdkTagManager)

        //End title
        if (step.nextMode != null) {
            // endTitle feeds only the accessibility description. It joins the formatted title,
            // built with the address-present flag, and the arrival address. The visible text uses
            // the two-argument formatting instead.
            var endTitle = ""
            //Display PMR icon if needed
            val formatEndTitle = TimelineViewHolderHelper.formatEndTitle(
                step,
                showPMRIcons,
                step.toStop?.address.setNullIfBlank() != null
            )
            formatEndTitle?.let { endTitle += it.toString() }
            endTitle += (step.toStop?.address ?: "")
            endStepHeaderTitle.text = TimelineViewHolderHelper.formatEndTitle(step, showPMRIcons)
            endStepHeaderTitle.contentDescription = String.format(
                context.resources.getString(R.string.arrival_to),
                endTitle
            )
            endStepLayout.visibility = View.VISIBLE
        } else {
            endStepLayout.visibility = View.GONE
        }

        // The actions are converted once and shared by the tertiary menu entry and the primary
        // button below.
        val listOfActions = step.actions?.toPlaceTypeAction()
        with(getStepOverflow()) {
            if (this is ImageView) setImageResource(R.drawable.ic_more_vert_grey_12dp)
            // The menu list is built at tap time. The order is: schedule, then the avoid entries
            // (only for editable steps outside isTripPlannerViaNavigo), then map, then elevators,
            // then at most one tertiary action.
            setOnClickListener {
                if (activity == null) return@setOnClickListener
                val items = ArrayList<BottomSheetMenuItem>()

                items.add(getScheduleMenuItem(step, timelineListener))

                if (step.isEditable && !isTripPlannerViaNavigo) {
                    items.add(getAvoidLineMenuItem(step, timelineListener, sdkTagManager))
                    if (step.isCanAvoidDeparture) {
                        items.add(getAvoidStopDepartureMenuItem(step, timelineListener))
                    }
                    if (step.isCanAvoidArrival) {
                        items.add(getAvoidStopArrivalMenuItem(step, timelineListener))
                    }
                }

                items.add(getSeeMapMenuItem(step, timelineListener))

                // The elevators entry is added when either end stop reports real-time elevator
                // data. A null stop counts as none.
                if (hasElevatorRealTime(step.from) || hasElevatorRealTime(step.to)) {
                    items.add(getElevatorsMenuItem(context, step))
                }

                // Only the first action of type TERTIARY becomes a menu entry. Any further
                // tertiary actions are ignored.
                listOfActions?.firstOrNull { it.type == Action.Type.TERTIARY }?.let { tertiary ->
                    items.add(
                        BottomSheetMenuItem(
                            icon = R.drawable.ic_info_outline_black_24dp,
                            label = tertiary.labelRes
                        ) {
                            tertiary.onClickEventFromType(
                                fragment,
                                MixPanelViewContext.ROAD_MAP,
                                metadata = timelineListener?.getJourneyMetaData(),
                            )
                        }
                    )
                }
                BottomSheetMenu.show(activity, items)
            }
        }

        // The primary button gets the step's actions, its line colour and a progress bar to show
        // while an action runs.
        primaryButton.setActionsButtons(
            actions = step.actions,
            colorHex = step.line.coloururl,
            listener = timelineListener,
            placeTypeActions = listOfActions,
            progressBar = primaryProgress,
            fragment = fragment
        )

        step.notes.addNotes(itemView = itemView, lineColorHex = step.line.coloururl)
    }

    /**
     * Fills the attendance stub only when the departure stop carries a congestion report.
     * Otherwise the stub is hidden. The block runs inside runCatching, so any exception thrown
     * while building the Line or displaying it is caught and discarded, and binding goes on.
     */
    private fun inflateAttendance(
        navigationFragment: NavigationFragment,
        step: PTStep,
        attendanceInterop: AttendanceInterop?
    ) {
        // If attendanceInterop is null while a congestion value exists, the chain yields null and
        // the stub is hidden too.
        runCatching {
            step.from
                ?.crowdsourcingReport
                ?.congestion
                ?.let { congestion ->

                    attendanceInterop?.displayAttendance(
                        fragment = navigationFragment,
                        view = crowdsourcingView,
                        line = Line(
                            operatorId = step.line.operatorid,
                            id = step.line.id,
                            sName = step.line.sname,
                            lName = step.line.lname,
                            mode = Modes.fromEnumNullable(step.line.mode)!!,
                            color = step.line.coloururl,
                            hasTwitter = step.line.hasTwitter,
                            scheduleSearchModes = step.line.scheduleSearchModes.orEmpty(),
                            favoriteModes = step.line.favoriteModes.orEmpty(),
                            imageTimestamp = step.line.imageTimestamp,
                            imageName = step.line.imageName,
                            modeImageName = null,
                            textColor = step.line.textcoloururl,
                            codes = emptyList()
                        ),
                        currentRating = congestion,
                        destination = step.destinationDisplay,
                        stopId = step.from.id,
                        direction = step.direction,
                        stopName = step.departureStation,
                        from = AttendanceFromScreen.ROADMAP,
                        directionName = step.destinationDisplay
                    )
                } ?: run {
                // Hides the stub so a recycled row does not keep attendance from an earlier step.
                crowdsourcingView.isGone = true
            }
        }
    }

    /**
     * A null stop counts as having no real-time elevator data.
     */
    private fun hasElevatorRealTime(stop: Stop?): Boolean {
        return stop != null && stop.hasElevatorRealTimeOnStop()
    }

    /**
     * Each menu builder pairs an icon and label with an interaction object that captures the step
     * and listener, so the tap acts on the step bound when the menu opened.
     */
    private fun getScheduleMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_schedule_black_24dp,
        label = R.string.roadmap_see_line_schedule,
        interaction = TimelinePublicTransportStepViewHolderGetScheduleMenuItemClosure(step, timelineListener)
    )

    private fun getAvoidLineMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?,
        sdKTagManager: SDKTagManager
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_close_black_24dp,
        label = R.string.roadmap_avoid_line,
        interaction = TimelinePublicTransportStepViewHolderGetAvoidLineMenuItemClosure(step, timelineListener, sdKTagManager)
    )

    private fun getAvoidStopDepartureMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_close_black_24dp,
        label = R.string.roadmap_avoid_stop_departure,
        interaction = TimelinePublicTransportStepViewHolderGetAvoidStopDepartureMenuItemClosure(timelineListener, step)
    )

    private fun getAvoidStopArrivalMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_close_black_24dp,
        label = R.string.roadmap_avoid_stop_arrival,
        interaction = TimelinePublicTransportStepViewHolderGetAvoidStopArrivalMenuItemClosure(timelineListener, step)
    )

    private fun getSeeMapMenuItem(
        step: PTStep,
        timelineListener: RoadmapV2TimelineListener?
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_roadmap_map,
        label = R.string.roadmap_menu_see_map,
        interaction = TimelinePublicTransportStepViewHolderGetSeeMapMenuItemClosure(timelineListener, step)
    )

    private fun getElevatorsMenuItem(
        context: Context,
        step: PTStep
    ) = BottomSheetMenuItem(
        icon = R.drawable.ic_route_equip,
        label = R.string.roadmap_elevators_see_detail,
        interaction = TimelinePublicTransportStepViewHolderGetElevatorsMenuItemClosure(context, step)
    )


    /**
     * Emptying the container also marks the mission layout for inflation on the next display,
     * because displayMissionPlatformInfo checks childCount.
     */
    private fun hideMissionPlatformInfo() {
        missionCodesLayout.removeAllViews()
    }

    /**
     * Shows up to three upcoming departures with mission code and platform. If from or schedules
     * is null, size is null, the empty check is skipped, and the three rows are simply all hidden.
     */
    private fun displayMissionPlatformInfo(context: Context, step: Step) {

        // An empty schedule list removes the whole mission layout rather than leaving three hidden
        // rows.
        if (step.from?.schedules?.size == 0) {
            hideMissionPlatformInfo()
            return
        }


        // Inflates against parent without attaching, so the layout params match, then adds the
        // root once. Later binds reuse the same binding.
        if (missionCodesLayout.childCount == 0) {
            nextMissionCodesBinding =
                RoadmapV2TimelineItemStepMissionCodeLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            missionCodesLayout.addView(nextMissionCodesBinding!!.root)
        }

        val first = step.from?.schedules?.getOrNull(0)
        val second = step.from?.schedules?.getOrNull(1)
        val third = step.from?.schedules?.getOrNull(2)

        // The separators follow the rows they join. With two schedules, firstToSecond shows and
        // secondToThird hides, and rows first and second show while third hides.
        nextMissionCodesBinding?.firstToSecond?.isVisible = second != null
        nextMissionCodesBinding?.secondToThird?.isVisible = third != null

        nextMissionCodesBinding?.first?.isVisible = first != null
        nextMissionCodesBinding?.second?.isVisible = second != null
        nextMissionCodesBinding?.third?.isVisible = third != null

        // The code column is switched on for all three rows together once any schedule has a
        // vehicle name. Otherwise only platform data is shown.
        val isMissionEnabled = step.from?.schedules?.any { !it.vehicleName.isNullOrBlank() } ?: false

        nextMissionCodesBinding?.first?.isCodeVisible = isMissionEnabled
        nextMissionCodesBinding?.second?.isCodeVisible = isMissionEnabled
        nextMissionCodesBinding?.third?.isCodeVisible = isMissionEnabled

        // Missing vehicle names and lanes become empty strings. The wait and the departure hour
        // stay null when absent, leaving the row to decide how to show them.
        first?.let {
            nextMissionCodesBinding?.first?.setMissionInfo(
                missionCode = it.vehicleName.orEmpty(),
                lane = it.platformLane.orEmpty(),
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                departureWait = it.departureWait?.toLong(),
                departureHour = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date)}
            )
        }

        second?.let {
            nextMissionCodesBinding?.second?.setMissionInfo(
                missionCode = it.vehicleName.orEmpty(),
                lane = it.platformLane.orEmpty(),
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                departureWait = it.departureWait?.toLong(),
                departureHour = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date)}
            )
        }

        third?.let {
            nextMissionCodesBinding?.third?.setMissionInfo(
                missionCode = it.vehicleName.orEmpty(),
                lane = it.platformLane.orEmpty(),
                realTimeStatus = it.realTimeStatus(),
                info = it.info,
                departureWait = it.departureWait?.toLong(),
                departureHour = it.departureDateTime?.let { date -> CoreFormatTools.getHours(date)}
            )
        }
    }

    /**
     * Emptying the container also makes displayRealTimeStatus inflate a fresh layout next time.
     */
    private fun hideRealTimeStatus() {
        nextDepartureLayout.removeAllViews()
    }

    /**
     * Shows up to three upcoming departures from the step's departure stop, in list order. Each
     * row is hidden when its schedule is missing.
     */
    private fun displayRealTimeStatus(context: Context, step: Step) {
        // A null view is skipped quietly. forceDisplayAsMinutes is true only for real-time
        // schedules, so planned ones can be shown as an hour instead.
        fun fillView(schedule: Schedule?, view: UpcomingDepartureView?) {
            view?.isVisible = schedule != null
            if (schedule == null) return
            view?.setSchedule(
                realTimeMode = schedule.realTimeStatus(),
                info = schedule.info,
                departureWait = schedule.departureWait?.toLong(),
                departureHour = schedule.departureDateTime?.let { CoreFormatTools.getHours(it) },
                forceDisplayAsMinutes = schedule.realTimeStatus() == RealTimeStatus.REALTIME
            )
        }

        // With no departure stop or no schedules, the whole departure layout is removed rather
        // than showing three empty rows.
        if (step.from == null || step.from?.schedules.isNullOrEmpty()) {
            hideRealTimeStatus()
            return
        }

        // Inflated only when the container is empty, as for the mission layout, so recycled rows
        // reuse the existing binding.
        if (nextDepartureLayout.childCount == 0) {
            nextDepartureBinding =
                RoadmapV2TimelineItemStepNextDepartureLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            nextDepartureLayout.addView(nextDepartureBinding?.root)
        }

        // Index 0 is the soonest departure as the schedules list orders it. getOrNull gives null
        // for lists shorter than three, which hides the matching row.
        fillView(
            step.from?.schedules?.getOrNull(0),
            nextDepartureBinding?.nextDepartureFirstItem
        )

        fillView(
            step.from?.schedules?.getOrNull(1),
            nextDepartureBinding?.nextDepartureSecondItem
        )

        fillView(
            step.from?.schedules?.getOrNull(2),
            nextDepartureBinding?.nextDepartureThirdItem
        )
    }
}
