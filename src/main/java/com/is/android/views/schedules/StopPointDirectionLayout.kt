/*
 * A header view that shows the current direction of a stop point's schedule and lets the user
 * switch to another direction. getStopPoint finds the stop point in a direction list, reports it
 * to the first listener and calls updateHeaderDirection. updateHeaderDirection sets the label and
 * shows the change button when another direction has a stop with the same name and stop area.
 * changeDirection rotates the button and passes the matching stop in the other direction to both
 * listeners. handleError falls back to a placeholder direction when the list is null or empty.
 */
package com.`is`.android.views.schedules

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.StringTools

class StopPointDirectionLayout : RelativeLayout {
    private lateinit var directionStopContainer: RelativeLayout
    private lateinit var destinationStopText: TextView
    private lateinit var changeDirectionButton: ImageButton
    private var stopPointDirectionListener: StopPointDirectionListener? = null
    /**
     * This listener only receives onDirectionChange, never onStopPointRetrieved, and its setter
     * accepts null so it can be cleared.
     */
    private var stopPointDirectionForActivityListener: StopPointDirectionListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * All three constructors call this, so the lateinit views are bound before any public method
     * can run.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val view = inflate(context, R.layout.layout_stop_point_direction, this)
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.StopPointDirectionLayout, 0, 0)
        // Each inner padding attribute becomes a container margin and defaults to 0 when it is
        // absent, which includes the case where attrs is null.
        val innerPaddingLeft = attributeArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingLeft, 0)
        val innerPaddingRight = attributeArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingRight, 0)
        val innerPaddingTop = attributeArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingTop, 0)
        val innerPaddingBottom = attributeArray.getDimensionPixelSize(R.styleable.StopPointDirectionLayout_innerPaddingBottom, 0)
        attributeArray.recycle()
        // Fresh WRAP_CONTENT params replace the container's XML params, so the XML width and
        // height are dropped and only these margins apply.
        val layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom)
        directionStopContainer = view.findViewById(R.id.header_direction_stop_container)
        directionStopContainer.layoutParams = layoutParams
        destinationStopText = view.findViewById(R.id.text_destination_stop)
        changeDirectionButton = view.findViewById(R.id.button_change_direction)
    }

    fun setDirectionStopContainerVisibility(visibility: Boolean) {
        // GONE lets the hidden container give up its space.
        directionStopContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setDestinationStopText(text: String) {
        destinationStopText.text = text
    }

    fun setChangeDirectionButtonVisibility(visibility: Boolean) {
        // INVISIBLE keeps the button's space so the label does not shift, and the container's
        // enabled state follows the button's visibility.
        changeDirectionButton.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        setStopPointDirectionEnabled(visibility)
    }

    fun setStopPointDirectionEnabled(enabled: Boolean) {
        directionStopContainer.isEnabled = enabled
    }

    fun setListenerChangeDirectionButton(listener: OnClickListener) {
        // The click listener is set on the whole container, not on the button, and a disabled
        // container does not deliver clicks.
        directionStopContainer.setOnClickListener(listener)
    }

    fun setStopPointDirectionListener(stopPointDirectionListener: StopPointDirectionListener) {
        this.stopPointDirectionListener = stopPointDirectionListener
    }

    fun setStopPointDirectionForActivityListener(stopPointDirectionForActivityListener: StopPointDirectionListener?) {
        this.stopPointDirectionForActivityListener = stopPointDirectionForActivityListener
    }

    fun updateHeaderDirection(stopPoint: StopPoint?, currentScheduleDirection: ScheduleDirection?, scheduleDirectionList: List<ScheduleDirection>?) {
        val currentDirectionDisplay = currentScheduleDirection?.display

        // When the display is null or empty, nothing changes, so the container keeps whatever
        // visibility it had before.
        if (currentDirectionDisplay.isNullOrEmpty().not()) {
            setDirectionStopContainerVisibility(true)

            val currentDircetionPair = scheduleDirectionList?.firstOrNull { it.direction == currentScheduleDirection?.direction }
            // The list entry with the same direction code takes priority: if the current display
            // is "A" but the list entry for that code shows "B", the label reads "B".
            val text = currentDircetionPair?.display ?: (currentScheduleDirection?.display ?: "--")
            setDestinationStopText(text)

            // The button is only shown here and never hidden, so once it is visible it stays
            // visible until setChangeDirectionButtonVisibility(false) is called.
            if (stopPoint != null && scheduleDirectionList != null && scheduleDirectionList.size > 1) {
                val otherDirectionsList = scheduleDirectionList.filter {
                    it.direction != currentScheduleDirection?.direction
                }
                for (direction in otherDirectionsList) {
                    if (direction.stopPoints.firstOrNull { (it.stopArea != null) && (stopPoint.stopArea != null) && (stopPoint.name == it.name) && (it.stopArea.id == stopPoint.stopArea.id) } != null) {
                        setChangeDirectionButtonVisibility(true)
                    }
                }
            }
        }
    }

    /**
     * The parameter order differs from updateHeaderDirection: the list comes before the current
     * direction.
     */
    fun changeDirection(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, currentScheduleDirection: ScheduleDirection?) {
        if (stopPoint == null)
            return

        // This takes the first direction whose code differs, so with three directions only the
        // first of the others is used.
        val direction = scheduleDirectionList?.firstOrNull { it.direction != currentScheduleDirection?.direction }

        if (direction == null) {
            Timber.w(Exception("currentScheduleDirection does not have other directions ?"))
            return
        }

        // The button rotates before the stop search, so it still spins when no matching stop is
        // found.
        rotateButton()

        var stopPoinDirection = direction.stopPoints.firstOrNull { it.id == stopPoint.oppositeStopPoint?.id }
        if (stopPoinDirection == null) {
            // No opposite stop point known: match by name and stop area instead
            stopPoinDirection = direction.stopPoints.firstOrNull { (it.stopArea != null) && (stopPoint.stopArea != null) && (stopPoint.name == it.name) && (it.stopArea.id == stopPoint.stopArea.id) }
            if (stopPoinDirection == null)
                // When there is no match, neither listener is called.
                return
            else {
                stopPointDirectionListener?.onDirectionChange(stopPoinDirection, direction)
                stopPointDirectionForActivityListener?.onDirectionChange(stopPoinDirection, direction)
            }
        } else {
            stopPointDirectionListener?.onDirectionChange(stopPoinDirection, direction)
            stopPointDirectionForActivityListener?.onDirectionChange(stopPoinDirection, direction)
        }
    }

    fun handleError() {
        var errorScheduleDirection = ScheduleDirection()
        errorScheduleDirection.display = "--"
        // With a null stop and a null list, updateHeaderDirection shows "--" and never reveals the
        // change button.
        errorScheduleDirection.direction = "OUTWARD"
        stopPointDirectionListener?.onStopPointRetrieved(null, null, errorScheduleDirection)
        updateHeaderDirection(null, errorScheduleDirection, null)
    }

    fun getStopPoint(scheduleDirectionList: List<ScheduleDirection>?, stopPointId: String?, direction: String?) {
        if (scheduleDirectionList.isNullOrEmpty()) {
            handleError()
            return
        }

        // An empty direction matches every entry, so the first direction that contains stopPointId
        // is the one used.
        val directionNullOrEmpty = StringTools.isEmpty(direction)
        scheduleDirectionList.forEach { scheduleDirection ->
            if (scheduleDirection.direction == direction || directionNullOrEmpty) {
                // If no direction contains the id, the method ends silently: no listener call and
                // no error path.
                val stopPoint = scheduleDirection.stopPoints.firstOrNull { it.id == stopPointId }
                if (stopPoint != null) {
                    stopPointDirectionListener?.onStopPointRetrieved(stopPoint, scheduleDirectionList, scheduleDirection)
                    updateHeaderDirection(stopPoint, scheduleDirection, scheduleDirectionList)
                    // This return leaves getStopPoint itself, because forEach is inline, so only
                    // the first match is reported.
                    return
                }
            }
        }
    }

    fun rotateButton() {
        // Each call starts from 0, so the button animates from 0 to 180 degrees again instead of
        // turning further.
        val oa = ObjectAnimator.ofFloat(changeDirectionButton, "rotation", 0f, 180f)
        oa.start()
    }

    interface StopPointDirectionListener {
        fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection?)
        fun onDirectionChange(stopPoint: StopPoint?, currentScheduleDirection: ScheduleDirection?)
    }
}
