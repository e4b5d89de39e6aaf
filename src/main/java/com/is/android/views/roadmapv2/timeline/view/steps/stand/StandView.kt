/*
 * Fills a vertical card for a stand step from a TimelineStandInterface: real-time availability
 * with an optional prediction, a plain capacity, or nothing at all for free-floating information.
 * Each constructor calls initLayout, which inflates the internal layout, sets the padding and
 * caches every child view, so populateView can run right after construction. populateView takes
 * exactly one of three branches: the first two set the visibility of every info block, and the
 * third hides the whole view. After that it shows or hides the booking button, based on the
 * booking URL.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.tools.Tools

class StandView : LinearLayout {

    /**
     * All of these are set in initLayout from the inflated layout. populateView toggles the three
     * container views and fills the texts.
     */
    private lateinit var disponibilityLayout: View
    private lateinit var predictionLayout: View
    private lateinit var capacityLayout: View
    private lateinit var textDisponibilityValue: TextView
    private lateinit var textDisponibilityDescription: TextView
    private lateinit var textDisponibilityTime: TextView
    private lateinit var textPredictionValue: TextView
    private lateinit var textPredictionDescription: TextView
    private lateinit var textPredictionTime: TextView
    private lateinit var textCapacityValue: TextView
    private lateinit var textCapacityDescription: TextView
    private lateinit var buttonBookNow: Button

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
        inflate(context, R.layout.roadmap_v2_stand_view_internal, this)
        // 16 dp left and right and 12 dp top and bottom, converted to pixels and truncated by
        // toInt.
        val leftRightPaddingInPixel = Tools.convertDpToPixel(16f, context).toInt()
        val toptBottomPaddingInPixel = Tools.convertDpToPixel(12f, context).toInt()
        setPadding(
            leftRightPaddingInPixel, toptBottomPaddingInPixel, leftRightPaddingInPixel,
            toptBottomPaddingInPixel
        )
        orientation = LinearLayout.VERTICAL
        // Children may draw into the padding instead of being cut at its edge.
        clipToPadding = false
        clipChildren = false

        disponibilityLayout = findViewById(R.id.layout_disponibility_container)
        predictionLayout = findViewById(R.id.layout_predicition_container)
        capacityLayout = findViewById(R.id.layout_capacity_container)
        textDisponibilityValue = findViewById(R.id.text_disponibility_value)
        textDisponibilityDescription = findViewById(R.id.text_disponibility_description)
        textDisponibilityTime = findViewById(R.id.text_disponibility_time)
        textPredictionValue = findViewById(R.id.text_predicton_value)
        textPredictionDescription = findViewById(R.id.text_predicton_description)
        textPredictionTime = findViewById(R.id.text_prediction_time)
        textCapacityValue = findViewById(R.id.text_capacity_value)
        textCapacityDescription = findViewById(R.id.text_capacity_description)
        buttonBookNow = findViewById(R.id.book_now)
    }

    fun populateView(timelineStandInterface: TimelineStandInterface?) {
        if (timelineStandInterface == null) {
            Timber.w(Exception("timelineStandInterface is null"))
            return
        }
        // This is set first so that a view hidden by an earlier free-floating call reappears; the
        // free-floating branch below sets it back to GONE.
        visibility = View.VISIBLE
        // A real-time stand shows the live count and its description in the status color, plus the
        // prediction block when chance info exists; the capacity block is always hidden here.
        if (timelineStandInterface.isAvailabilityRealTime) {
            val color = timelineStandInterface.getStatusColor(context)
            disponibilityLayout.visibility = View.VISIBLE
            textDisponibilityValue.setTextColor(color)
            textDisponibilityDescription.setTextColor(color)
            textDisponibilityValue.text = timelineStandInterface.count.toString()
            textDisponibilityDescription.text = timelineStandInterface.getCountDescription(context)
            textDisponibilityTime.text =
                    timelineStandInterface.getLastUpdatedDisponibilityText(context)

            if (timelineStandInterface.isChanceInfoAvailable) {
                predictionLayout.visibility = View.VISIBLE
                textPredictionValue.setTextColor(color)
                textPredictionDescription.setTextColor(color)
                textPredictionValue.text = timelineStandInterface.getChanceValue()
                textPredictionDescription.text =
                        timelineStandInterface.getChanceDescription(context)
                textPredictionTime.text = timelineStandInterface.getDatePredictionText(context)
            } else {
                predictionLayout.visibility = View.GONE
            }
            capacityLayout.visibility = View.GONE
        } else if ("FREEFLOATINGINFORMATION" == timelineStandInterface.type) {
            // Free floating information hides the whole view
            visibility = View.GONE
        } else {
            // Neither real time nor free floating, so only the capacity block is shown.
            disponibilityLayout.visibility = View.GONE
            predictionLayout.visibility = View.GONE
            capacityLayout.visibility = View.VISIBLE
            // The code treats a count of -1 as having no figure. The value then shows the
            // unavailable string, and the description is hidden so it can't keep text from an
            // earlier stand.
            if (timelineStandInterface.count == -1) {
                textCapacityValue.setText(R.string.unavailable)
                textCapacityDescription.visibility = View.GONE
            } else {
                textCapacityValue.text = timelineStandInterface.count.toString()
                textCapacityDescription.text = timelineStandInterface.getCountDescription(context)
                textCapacityDescription.visibility = View.VISIBLE
            }
        }

        // This runs after every branch, including the hidden free-floating one. A null or empty
        // URL hides the button.
        if (!TextUtils.isEmpty(timelineStandInterface.bookingUrl)){
            buttonBookNow.visibility = View.VISIBLE
            // The listener is replaced on each populateView call. It reads bookingUrl from the
            // interface when tapped, not when it is set.
            buttonBookNow.setOnClickListener {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(timelineStandInterface.bookingUrl)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        } else {
            buttonBookNow.visibility = View.GONE
        }

    }
}
