/*
 * Shared logic for the step rows of the roadmap timeline. Each subclass names one anchor view, and
 * the step dot's Y and the step end are both measured from it against itemView through
 * TimelineViewHolderHelper. Subclasses call the bind helpers from their own binding: the operator
 * header, the action buttons, the price formatter and the notes list. Button clicks go through
 * onClickEventFromType with the journey metadata from the timeline listener. The accessibility
 * flag lives in the companion object, so every row shares one value and it must be set before rows
 * bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.base

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.instantbase.model.trip.results.Notes
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapNoteListBinding
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.drawing.TimelineStepDecoratable
import com.`is`.android.views.roadmapv2.timeline.view.steps.note.notesAdapter
import com.ncapdevi.fragnav.NavigationFragment
import java.text.DecimalFormat

/**
 * Base of the timeline's step rows: the timeline decoration draws each step's dot level with the
 * row's anchor view, and the rows share the operator header, the action buttons, the prices and
 * the notes.
 */
abstract class TimelineBaseStepDecoratableViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), TimelineStepDecoratable {

    /**
     * The view the step's dot lines up with.
     */
    abstract fun getDeparturePointYAnchorView(): View?

    /**
     * Titles carry the wheelchair and elevator icons when the journey's trip parameters ask for
     * accessibility information.
     */
    val showPMRIcons: Boolean get() = displayAccessibilityInfo

    /**
     * Both points use the same anchor, so changing the anchor a subclass returns moves the dot and
     * the end together.
     */
    override fun getDeparturePointY(): Int =
        TimelineViewHolderHelper.getDeparturePointY(itemView, getDeparturePointYAnchorView())

    override fun getEndStepPoint(): Int =
        TimelineViewHolderHelper.getEndStepPoint(itemView, getDeparturePointYAnchorView())

    /**
     * Rows without intermediate stops draw no intermediate dots.
     */
    override fun getIntermediatesPointsY(): IntArray? = null

    /**
     * Null alongside getIntermediatesPointsY: with no intermediate points there are no per-point
     * values either.
     */
    override fun getIntermediatesPointsYVisibility(): FloatArray? = null

    /**
     * Operator name and logo; without an operator, the step's mode icon and no name.
     */
    fun bindOperatorInfo(
        operator: AppNetwork.Operator?,
        step: Step,
        stepModeView: TextView,
        operatorNameView: TextView,
        bindOperatorImage: ImageView,
    ) {
        // A null operator clears the name and hides its view, so a recycled row loses the previous
        // operator's name.
        operatorNameView.text = operator?.name
        operatorNameView.visibility = if (operator == null) View.GONE else View.VISIBLE
        // This only ever hides the mode label; showing it again is left to the caller.
        if (stepModeView.text.isNullOrEmpty()) {
            stepModeView.visibility = View.GONE
        }
        // Null when the step has no transport. The same drawable is coil's error image, so a
        // failed logo load also ends on the mode icon.
        val modeIcon = step.transport?.getDrawableCircle(itemView.context)
        // A blank logo URL skips the network load and goes straight to the mode icon.
        if (operator != null && operator.logoUrl.isNotBlank()) {
            bindOperatorImage.load(operator.logoUrl) { error(modeIcon) }
        } else {
            bindOperatorImage.setImageDrawable(modeIcon)
        }
    }

    /**
     * The step's actions (booking, unlocking, information) on its buttons: the primary action on
     * the primary button, which shows a progress while it runs, the secondary one on the
     * secondary button, the information action behind the info icon and its click zone. A button
     * without an action is hidden.
     */
    fun setActionsButtons(
        primaryButton: MaterialButton,
        primaryProgress: ProgressBar,
        secondaryButton: MaterialButton?,
        infoView: View?,
        searchView: View? = null,
        actions: List<ActionResponse>?,
        placeTypeActions: List<Action>? = null,
        fragment: NavigationFragment,
        primaryColor: String? = null,
        timelineListener: RoadmapV2TimelineListener? = null,
        moreInfoClickZone: View? = null,
    ) {
        // placeTypeActions win whenever they are non-null, even when empty. For example, an empty
        // placeTypeActions with two ActionResponses shows no buttons at all.
        val all = placeTypeActions ?: actions?.toPlaceTypeAction().orEmpty()
        // Only the first action of each type is used; further actions of that type are ignored.
        val primary = all.firstOrNull { it.type == Action.Type.PRIMARY }
        val secondary = all.firstOrNull { it.type == Action.Type.SECONDARY }
        val information = all.firstOrNull { it.type == Action.Type.TERTIARY }
        // A new loader is made on each bind and handed only to the primary action, so its value
        // alone drives the progress bar. It is observed with the view's lifecycle so that
        // observation stops when the fragment's view goes.
        val loader = MutableLiveData(false)
        loader.observe(fragment.viewLifecycleOwner) { running ->
            primaryProgress.visibility = if (running == true) View.VISIBLE else View.GONE
            // INVISIBLE keeps the button's space while the progress shows. The primary check keeps
            // a loader update from revealing a button hidden for lack of an action.
            if (primary != null) primaryButton.visibility = if (running == true) View.INVISIBLE else View.VISIBLE
        }

        primaryButton.bindAction(primary, fragment, timelineListener, loader)
        // The networkPrimaryColor resource is passed to parseColor together with the hex string;
        // without a primaryColor the button keeps its current tint.
        primaryColor?.let { color ->
            primaryButton.backgroundTintList = ColorStateList.valueOf(color.parseColor(ContextCompat.getColor(itemView.context, R.color.networkPrimaryColor)))
        }
        // The secondary action gets no loader, so no progress ever shows for it.
        secondaryButton?.bindAction(secondary, fragment, timelineListener, null)

        // Null when there is no information action, so the setOnClickListener calls below clear
        // any click left from a recycled row.
        val onInformation = information?.let { action ->
            View.OnClickListener { action.run(fragment, timelineListener, null) }
        }
        infoView?.visibility = if (information == null) View.GONE else View.VISIBLE
        infoView?.setOnClickListener(onInformation)
        moreInfoClickZone?.setOnClickListener(onInformation)
        // A zone without an action stops taking taps instead of swallowing them silently.
        moreInfoClickZone?.isClickable = onInformation != null
        // searchView is hidden only when there are no actions at all; otherwise its visibility is
        // left untouched.
        if (all.isEmpty()) searchView?.visibility = View.GONE
    }

    /**
     * The same, for rows whose only button is the primary one.
     */
    fun MaterialButton.setActionsButtons(
        actions: List<ActionResponse>?,
        colorHex: String?,
        listener: RoadmapV2TimelineListener?,
        placeTypeActions: List<Action>?,
        progressBar: ProgressBar,
        fragment: NavigationFragment,
    ) = setActionsButtons(this, progressBar, null, null, null, actions, placeTypeActions, fragment, colorHex, listener, null)

    /**
     * The button is hidden and the method returns before any text or click is set, so a null
     * action leaves no stale listener visible. An action with enabled false shows but cannot be
     * tapped.
     */
    private fun MaterialButton.bindAction(
        action: Action?,
        fragment: NavigationFragment,
        timelineListener: RoadmapV2TimelineListener?,
        loader: MutableLiveData<Boolean>?,
    ) {
        visibility = if (action == null) View.GONE else View.VISIBLE
        if (action == null) return
        setText(action.labelRes)
        isEnabled = action.enabled
        setOnClickListener { action.run(fragment, timelineListener, loader) }
    }

    /**
     * The metadata is null when there is no timeline listener, and the loader is null for
     * everything but the primary button.
     */
    private fun Action.run(fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener?, loader: MutableLiveData<Boolean>?) =
        onClickEventFromType(
            fragment,
            MixPanelViewContext.ROAD_MAP,
            metadata = timelineListener?.getJourneyMetaData(),
            loader = loader,
        )

    /**
     * The step's price for its information blocks: null when unknown (a negative cost), "free"
     * for 0, else the cost (in hundredths) in euros.
     */
    fun getPriceValue(resources: Resources, cost: Int): String? = when {
        // The cost is divided by 100 and formatted with the default locale's DecimalFormat, so
        // 1250 gives 12.5 and 300 gives 3 with no trailing separator. A large cost such as 123456
        // also gets grouping, 1,234.56 in an English locale.
        cost < 0 -> null
        cost == 0 -> resources.getString(R.string.free)
        else -> resources.getString(
            R.string.euro_price_text,
            DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }.format(cost / 100.0)
        )
    }

    /**
     * On the JVM an extension's receiver becomes its first parameter, so without a separate JVM
     * name this would clash with getPriceValue(Resources, int) above; addNotesTo below exists for
     * the same reason.
     */
    @JvmName("getPriceValueOf")
    fun Resources.getPriceValue(cost: Int): String? = getPriceValue(this, cost)

    /**
     * The step's notes, in the row's notes list when it has one, tinted with the operator's or
     * line's colour.
     */
    fun addNotes(notes: List<Notes>?, itemView: View, lineColorHex: String?) {
        // Rows whose layout has no R.id.notes view are left alone.
        val list = itemView.findViewById<View>(R.id.notes) ?: return
        val recycler = RoadmapNoteListBinding.bind(list).notesRecycler
        // Empty or null notes hide the list, so a recycled row drops the previous step's notes.
        if (notes.isNullOrEmpty()) {
            recycler.visibility = View.GONE
            return
        }
        recycler.visibility = View.VISIBLE
        // With a null lineColorHex, parseColor is still called, with the notes background resource
        // colour as its other argument.
        val color = lineColorHex.parseColor(ContextCompat.getColor(itemView.context, R.color.roadmap_notes_background_color))
        // Each bind sets a new layout manager and a new adapter rather than reusing the old ones.
        recycler.layoutManager = LinearLayoutManager(itemView.context)
        recycler.adapter = notesAdapter(color).apply { items = notes }
    }

    @JvmName("addNotesTo")
    fun List<Notes>?.addNotes(itemView: View, lineColorHex: String?) = addNotes(this, itemView, lineColorHex)

    companion object {
        /**
         * Set by the roadmap timeline from the journey's trip parameters before it binds its rows.
         */
        @JvmStatic
        var displayAccessibilityInfo: Boolean = false
    }
}
