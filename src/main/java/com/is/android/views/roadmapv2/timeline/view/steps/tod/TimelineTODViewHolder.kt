/*
 * Fills one timeline row for a TODStep with a header, an operator name and icon, info blocks for
 * booking duration and price, an optional comment, an expandable information section, action
 * buttons, a map button and notes. bindView must run on every reuse of the holder because it
 * empties the block container before refilling it. Blocks are gathered into a list and inflated
 * once, after the buttons are set up.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.tod

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineItemTodStepViewBinding
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

class TimelineTODViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_tod_step_view, parent, false)) {

    /**
     * Bound to itemView, which comes from the layout inflated in the constructor call. It is
     * created once per holder and reused on every bind.
     */
    private var binding: RoadmapV2TimelineItemTodStepViewBinding = RoadmapV2TimelineItemTodStepViewBinding.bind(itemView)

    /**
     * The header title gives the base holder its vertical anchor for the departure point.
     */
    override fun getDeparturePointYAnchorView(): View =
        binding.stepHeaderTitle

    fun bindView(
        fragment: NavigationFragment,
        step: TODStep,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener,
        tagManager: SDKTagManager
    ) {
        binding.stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)
        binding.textOperator.text = step.line.lname

        // White is passed as the fallback for both the line colour and the text colour. The
        // drawable is loaded into imageOperator.
        LineIconLoader.getInstance().loadLineDrawable(itemView.context, step.line.id, step.line.imageTimestamp, step.line.imageName, step.line.coloururl.parseColor(Color.WHITE), step.line.textcoloururl.parseColor(Color.WHITE), step.line.sname, binding.imageOperator)

        // A recycled holder still shows the previous step's blocks, so the container is emptied
        // before new ones are added.
        binding.flowLayoutBlocks.removeAllViews()

        // Booking duration comes first, then price, and each is skipped when absent.
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>()

        // A zero booking duration is not shown
        step.bookingDuration?.takeIf { it != 0 }?.let { bookingMinDurationInSeconds ->
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_todzone_indicator_booking_duration),
                    StringResource(CoreFormatTools.formatDurationToDisplay(bookingMinDurationInSeconds.toLong(), fragment.resources).toString()),
                    ColorResource(R.color.black)
                )
            )
        }
        // A null, empty or blank comment hides the view, and the text is still assigned
        // afterwards.
        binding.commentTextView.visibility = if (step.comment.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.commentTextView.text = step.comment

        binding.stepTodInformationsExpandable.populateView(step, timelineStates, adapterPosition, tagManager)

        // When getPriceValue yields null, no price block is added.
        getPriceValue(fragment.resources, step.cost)?.let {
            infoBlocks.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.free_floating_vehicle_price),
                    StringResource(it),
                    ColorResource(R.color.roadmap_v2_timeline_price_color)
                )
            )
        }

        // Null actions give null placeTypeActions. Both the raw actions and the converted form go
        // to setActionsButtons.
        val actions = step.actions?.toPlaceTypeAction()
        setActionsButtons(
            binding.primaryButton,
            binding.primaryProgress,
            binding.buttonSecondaryAction,
            binding.moreInfoButton,
            actions = step.actions,
            placeTypeActions = actions,
            fragment = fragment,
            timelineListener = timelineListener,
            moreInfoClickZone = binding.moreInfoClickZone
        )
        // Blocks are inflated only here, so both blocks gathered above appear in flowLayoutBlocks
        // in list order.
        infoBlocks.inflate(binding.flowLayoutBlocks, fragment.layoutInflater)

        binding.seeMap.setImageResource(R.drawable.ic_roadmap_map)
        // The listener is replaced on each bind, so a click always reports the step that is
        // currently bound.
        binding.seeMap.setOnClickListener { timelineListener.seeStepOnMap(step) }
        // The line's raw colour value is passed along with the notes and the item view.
        addNotes(step.notes, itemView, step.line.coloururl)
    }
}
