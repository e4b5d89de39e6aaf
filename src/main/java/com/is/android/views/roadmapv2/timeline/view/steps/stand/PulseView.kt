/*
 * Shows a stand's count on a small colored badge and, when availability is real time, a repeating
 * pulse ring behind it. Every constructor calls initLayout, which inflates the internal layout
 * into this FrameLayout and caches the badge text and the ring view, so populateView can run right
 * after construction. populateView writes the count, tints both circles with the status color and
 * starts the pulse. animatePulse then schedules itself again from its own end action.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.log.Timber
import com.`is`.android.R

class PulseView : FrameLayout {

    /**
     * Ring behind the count that animatePulse scales and fades; its background must be a
     * GradientDrawable for the tint cast in populateView.
     */
    private lateinit var standCountsBG: View
    private lateinit var standCounts: TextView

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        initLayout()
    }

    private fun initLayout() {
        inflate(context, R.layout.roadmap_v2_pulse_view_internal, this)
        standCountsBG = findViewById(R.id.view_stand_count_bg)
        standCounts = findViewById(R.id.text_stand_count)

        // Clipping is turned off below so the ring, scaled to twice its size, can draw outside
        // this view's bounds and padding.
        setBackgroundResource(R.drawable.circle)
        clipToPadding = false
        clipChildren = false
    }

    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        // A null interface is logged as a warning and leaves the view showing whatever it had
        // before.
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        val count = timelineStandInterface.count
        val color = timelineStandInterface.getStatusColor(context)
        standCounts.text = count.toString()
        // White keeps the layout's own circle colors. mutate keeps the tint from spreading to
        // other views that share the same drawable state.
        if (color != Color.WHITE) {
            (standCounts.background.mutate() as GradientDrawable).setColor(color)
            (standCountsBG.background.mutate() as GradientDrawable).setColor(color)
        }
        if (timelineStandInterface.isAvailabilityRealTime)
            animatePulse()
    }


    /**
     * Resets the ring to full size at 0.6 alpha, then over 2000 ms grows it to 2x while fading it
     * to 0, drawn on a hardware layer; the end action calls this method again, so the cycle
     * repeats.
     */
    private fun animatePulse() {

        standCountsBG.clearAnimation()
        standCountsBG.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 0.6f
        }

        ViewCompat.animate(standCountsBG)
            .alpha(0f)
            .scaleX(2f)
            .scaleY(2f)
            .setDuration(2000)
            .setInterpolator(FastOutSlowInInterpolator())
            .withLayer()
            .withEndAction(this::animatePulse)
    }
}
