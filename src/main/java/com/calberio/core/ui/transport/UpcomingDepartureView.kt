/*
 * Shows one upcoming departure as a text label with an optional animated symbol beside it, styled
 * from XML attributes and filled by callers through setSchedule. Construction inflates the layout,
 * binds it, then reads the border and icon-position attributes, which go through the public
 * setBorderType and setIconPosition setters that callers may also use later. setSchedule picks the
 * label text and a tint from the real-time status. The nullable overload converts a
 * StopPointTimeSchedule before delegating to it. Whenever the chosen text is blank, hideSchedule
 * hides both children.
 */
package com.calberio.core.ui.transport

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.calberio.core.R
import com.calberio.core.databinding.UpcomingDepartureBinding
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.`is`.android.sharedextensions.dp2px

/**
 * This view is a simple displayer for stop point schedule.
 */
class UpcomingDepartureView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Set in init before anything else runs; every setter reaches the children through it.
     */
    private lateinit var binding: UpcomingDepartureBinding

    init {
        // The layout is inflated into this view itself, so the binding is made against this, and
        // it must exist before the attributes are applied below.
        inflate(context, R.layout.upcoming_departure, this)
        this.binding = UpcomingDepartureBinding.bind(this)
        readPropertiesAndInitialize(attrs)
    }

    private fun readPropertiesAndInitialize(attrs: AttributeSet) {
        // In the layout editor the styled attributes are skipped and a sample label with a visible
        // symbol is shown instead.
        if (isInEditMode) {
            binding.text.setText("14 min")
            binding.symbol.visibility = View.VISIBLE
        } else {
            context.obtainStyledAttributes(attrs, R.styleable.UpcomingDepartureView, 0, 0)
                .apply {
                    // The attribute is matched against enum ordinals, so reordering BorderType
                    // would change what existing XML values mean; a value matching no ordinal
                    // leaves the background and padding untouched.
                    when (getInt(
                        R.styleable.UpcomingDepartureView_borderType,
                        BorderType.Enabled.ordinal
                    )) {
                        BorderType.Enabled.ordinal -> setBorderType(BorderType.Enabled)
                        BorderType.Disabled.ordinal -> setBorderType(BorderType.Disabled)
                        BorderType.DisabledInline.ordinal -> setBorderType(BorderType.DisabledInline)
                    }

                    // Attribute values: 0 = top right, 1 = top left
                    when (getInt(
                        R.styleable.UpcomingDepartureView_iconPosition,
                        1
                    )) {
                        // A missing attribute defaults to 1, so the icon sits top left unless the
                        // XML says otherwise; any other value applies no constraint change.
                        0 -> setIconPosition(IconPosition.TopRight)
                        1 -> setIconPosition(IconPosition.TopLeft)
                    }
                    // Recycled only after both attributes have been read, since the TypedArray
                    // cannot be read afterwards.
                    recycle()
                }
        }
    }

    /**
     * setSchedule calls this whenever its text is blank, overriding the symbol visibility it set
     * just before.
     */
    fun hideSchedule() {
        binding.symbol.visibility = View.GONE
        binding.text.visibility = View.GONE
    }

    enum class BorderType {
        Enabled,
        Disabled,
        DisabledInline
    }

    /**
     * Only Enabled gets a background drawable; the other types clear it. Padding shrinks by type:
     * Enabled uses 8dp horizontal and 4dp vertical, Disabled uses 4dp horizontal and none
     * vertical, and DisabledInline uses none.
     */
    fun setBorderType(type: BorderType) {
        binding.text.background = when (type) {
            BorderType.Enabled -> ContextCompat.getDrawable(context, R.drawable.realtime_real_background)
            else -> null
        }

        val hPading = when (type) {
            BorderType.Enabled -> context.dp2px(8)
            BorderType.Disabled -> context.dp2px(4)
            BorderType.DisabledInline -> 0
        }
        val vPading = when (type) {
            BorderType.Enabled -> context.dp2px(4)
            BorderType.Disabled -> 0
            BorderType.DisabledInline -> 0
        }

        // The same horizontal value goes on both sides, and likewise for vertical.
        binding.text.setPadding(hPading, vPading, hPading, vPading)
    }

    enum class IconPosition {
        TopLeft, TopRight
    }

    /**
     * Starts from a clone of the current constraints, so only the symbol's anchors change.
     */
    fun setIconPosition(position: IconPosition) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // Tying both the symbol's top and bottom to the text's top centres it vertically on that
        // edge, so it overlaps the label's top border.
        constraintSet.connect(
            binding.symbol.id,
            ConstraintSet.BOTTOM,
            binding.text.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            binding.symbol.id,
            ConstraintSet.TOP,
            binding.text.id,
            ConstraintSet.TOP
        )
        when (position) {
            IconPosition.TopRight -> {
                // Start and end both tied to the text's end centre the symbol on the label's end
                // edge.
                constraintSet.connect(
                    binding.symbol.id,
                    ConstraintSet.START,
                    binding.text.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    binding.symbol.id,
                    ConstraintSet.END,
                    binding.text.id,
                    ConstraintSet.END
                )
            }
            IconPosition.TopLeft -> {
                // Mirror of the case above: the symbol is centred on the label's start edge.
                constraintSet.connect(
                    binding.symbol.id,
                    ConstraintSet.END,
                    binding.text.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.symbol.id,
                    ConstraintSet.START,
                    binding.text.id,
                    ConstraintSet.START
                )
            }
        }

        //Animation of constraint changes
        val transition = AutoTransition().apply {
            duration = 300
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) = Unit
                override fun onTransitionResume(transition: Transition) = Unit
                override fun onTransitionPause(transition: Transition) = Unit
                override fun onTransitionCancel(transition: Transition) = Unit
                override fun onTransitionStart(transition: Transition) = Unit
            })
        }
        // Must run before applyTo so the constraint change is captured and animated over 300 ms
        // instead of jumping.
        TransitionManager.beginDelayedTransition(this, transition)
        constraintSet.applyTo(this)

        // Rotation is set after the layout change: TopLeft turns the symbol 270 degrees, and
        // TopRight resets it to 0.
        when (position) {
            IconPosition.TopRight -> binding.symbol.rotation = 0f
            IconPosition.TopLeft -> binding.symbol.rotation = 270f
        }
    }

    /**
     * Text is chosen in priority order: DISPLAYINFO shows info, otherwise forceDisplayAsMinutes
     * formats departureWait as minutes, otherwise departureHour is shown, and nulls become empty
     * text. For example, REALTIME with forceDisplayAsMinutes and a null departureWait formats 0
     * instead of hiding.
     */
    fun setSchedule(
        realTimeMode: RealTimeStatus,
        info: String?,
        departureWait: Long?,
        departureHour: String?,
        forceDisplayAsMinutes: Boolean
    ) {
        // REALTIME and DISPLAYINFO share the real-time colour; every other status is black.
        val colorRes = when (realTimeMode) {
            RealTimeStatus.REALTIME -> R.color.realtime_view_realtime_color
            RealTimeStatus.DISPLAYINFO -> R.color.realtime_view_realtime_color
            RealTimeStatus.THEORETIC -> R.color.black
            RealTimeStatus.ENDOFSERVICE -> R.color.black
            RealTimeStatus.DIVERTED -> R.color.black
            RealTimeStatus.CANCELED -> R.color.black
            RealTimeStatus.NO_UPDATE -> R.color.black
        }
        val color = ContextCompat.getColorStateList(context, colorRes)

        binding.text.text = when {
            realTimeMode == RealTimeStatus.DISPLAYINFO -> info ?: ""
            forceDisplayAsMinutes -> CoreFormatTools.formatDurationToDisplay(
                departureWait ?: 0L,
                context.resources,
                CoreFormatTools.DurationDepth.Minute
            ).toString()
            else -> departureHour ?: ""
        }

        binding.text.visibility = if (binding.text.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.text.setTextColor(color)

        // The same colour tints the text, its background drawable and the symbol, so a bordered
        // label changes colour together with its text.
        ViewCompat.setBackgroundTintList(binding.text, color)
        ViewCompat.setBackgroundTintList(binding.symbol, color)
        // The symbol is shown only for REALTIME and DISPLAYINFO, the two statuses drawn in the
        // real-time colour.
        binding.symbol.visibility =
            if (realTimeMode in listOf(
                    RealTimeStatus.REALTIME,
                    RealTimeStatus.DISPLAYINFO
                )
            ) View.VISIBLE else View.GONE
        // The animation is posted to the symbol's message queue rather than started inline.
        binding.symbol.post { (binding.symbol.drawable as AnimationDrawable).start() }

        // Blank text also hides the symbol, even for real-time statuses.
        if (binding.text.text.isBlank())
            hideSchedule()
    }

    /**
     * A null schedule hides everything. Otherwise the departure time is formatted with
     * CoreFormatTools.getHours and passed as departureHour, while departureWait is passed
     * unchanged for the minutes case.
     */
    fun setSchedule(schedule: StopPointTimeSchedule?, forceDisplayAsMinutes: Boolean) {
        if (schedule == null) {
            hideSchedule()
            return
        }

        setSchedule(
            realTimeMode = schedule.realTime,
            info = schedule.info,
            departureWait = schedule.departureWait,
            departureHour = CoreFormatTools.getHours(schedule.departureDateTime),
            forceDisplayAsMinutes = forceDisplayAsMinutes
        )
    }

}
