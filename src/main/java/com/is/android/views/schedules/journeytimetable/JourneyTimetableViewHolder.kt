/*
 * Binds one stop row of a journey timetable: the stop name, a selection highlight, a thermometer
 * segment in the line colour, and a departure area. That area shows a "departing now" icon, a wait
 * time or departure hour, or a diverted message that replaces the thermometer. Child views are
 * looked up once in init and reused across binds, so bindView first resets everything an earlier
 * row may have changed before applying this row's state. setDisplayLastMinutes and
 * setThermometerViewImagePosition only store values that the next bindView reads, so they must be
 * called before it.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calberio.core.util.FormatTools
import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.view.timeline.ThermometerView
import com.`is`.android.domain.schedules.vehiclejourney.departureHour
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.tools.Tools

class JourneyTimetableViewHolder(private val rootView: View) {

    private lateinit var stopName: TextView
    private lateinit var departureContainer: RelativeLayout
    private lateinit var departureNow: RelativeLayout
    private lateinit var thermometerView: ThermometerView
    private lateinit var diversion: View
    private lateinit var messageView: RelativeLayout
    /**
     * Passed to the thermometer on every bind; it defaults to 0 until a position is set.
     */
    private var thermometerViewImagePosition = 0
    /**
     * When true the departure shows a countdown, when false the timetable's departure hour.
     */
    private var displayLastMinutes = false

    init {
        initViews()
    }

    private fun initViews() {
        stopName = rootView.findViewById(R.id.name)
        thermometerView = rootView.findViewById(R.id.thermometerview)
        departureNow = rootView.findViewById(R.id.container_departure_now)
        departureContainer = rootView.findViewById(R.id.container_departure)
        diversion = rootView.findViewById(R.id.diversion)
        messageView = rootView.findViewById(R.id.message_view)
    }

    fun bindView(
        context: Context, timetable: Timetable, lineId: String, lineColor: Int,
        stopPointSelectedId: String, positionSelected: Int, position: Int
    ) {
        // White background and normal typeface are restored first because this holder may have
        // shown a selected or highlighted row before.
        rootView.setBackgroundColor(Color.WHITE)
        messageView.visibility = View.GONE
        stopName.typeface = Typeface.DEFAULT
        val stopName: String? = timetable.stoppointname
        this.stopName.text = stopName
        // Both ids must be non-empty, so two blank ids never count as a match and make a row bold.
        if (!TextUtils.isEmpty(timetable.stoppointid) && !TextUtils.isEmpty(stopPointSelectedId) &&
            timetable.stoppointid.let { it == stopPointSelectedId }
        ) {
            this.stopName.typeface = Typeface.DEFAULT_BOLD
        }
        // The background highlight follows the list position, while the bold name follows the stop
        // id, so the two can fall on different rows.
        if (position == positionSelected) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.is_selection))
        }
        thermometerView.reset()
        thermometerView.visibility = View.VISIBLE
        thermometerView.setMode("MODE_TIMETABLE")
        // A lineColor of -1 means no colour was supplied, so the colour is looked up from lineId
        // instead.
        if (lineColor != -1) {
            thermometerView.setColor(lineColor)
        } else {
            val color: Int = Contents.get().lineManager.getLineColorForLine(lineId)
            thermometerView.setColor(color)
        }
        thermometerView.updatePosition(thermometerViewImagePosition)
        buildDeparture(context, timetable)
    }

    private fun buildDeparture(context: Context, timetable: Timetable) {
        // Exactly one of the "now" icon or the time container is shown; setDepartureTime returning
        // false (a diverted trip) hides both.
        if (timetable.isDepartureNow) {
            setIconDepartureNow(timetable)
            departureNow.visibility = View.VISIBLE
            departureContainer.visibility = View.GONE
        } else {
            departureNow.visibility = View.GONE
            if (setDepartureTime(context, timetable)) {
                departureContainer.visibility = View.VISIBLE
            } else {
                departureContainer.visibility = View.GONE
            }
        }
    }

    private fun setIconDepartureNow(timetable: Timetable) {
        val colorFilter = Tools.color(R.color.networkPrimaryColor)
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background.
        if (departureNow.background != null) {
            departureNow.background.mutate().setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
        }
        val busImageView = departureNow.findViewById<ImageView>(R.id.bus_now)
        // Falls back to the bus icon when the mode is empty or the helper returns no positive
        // resource id.
        if (!TextUtils.isEmpty(timetable.linemode)) {
            val iconModeDrawable: Int =
                ModesDrawableHelper.getDepartureNowIcon(timetable.linemode)
            if (iconModeDrawable > 0) {
                busImageView.setImageResource(iconModeDrawable)
            } else {
                busImageView.setImageResource(R.drawable.ic_mode_bus)
            }
        } else {
            busImageView.setImageResource(R.drawable.ic_mode_bus)
        }
        Tools.colorImage(busImageView, Color.BLACK)
    }

    private fun setDepartureTime(context: Context, timetable: Timetable): Boolean {
        val realTimeImg = departureContainer.findViewById<ImageView>(R.id.realtime)
        // realtime 1 shows the animated real-time indicator, 2 marks a diverted trip, and any
        // other value hides the indicator while keeping its space.
        when (timetable.realtime) {
            1 -> {
                diversion.visibility = View.GONE
                realTimeImg.visibility = ImageView.VISIBLE
                if (realTimeImg.drawable != null) {
                    (realTimeImg.drawable as AnimationDrawable)
                        .start()
                }
            }

            2 -> {
                diversion.visibility = View.VISIBLE
                // Returns before any time text is set; the message view is shown and the
                // thermometer hidden, and both are reset at the next bindView.
                diversion()
                return false
            }

            else -> {
                diversion.visibility = View.GONE
                realTimeImg.visibility = ImageView.INVISIBLE
            }
        }

        val departureUnitTextView = departureContainer.findViewById<TextView>(R.id.departure_unit)
        departureUnitTextView.visibility = View.VISIBLE
        // departurewait is in seconds. Under a minute it stays in seconds, for example 45 gives 45
        // with the sec unit. Otherwise it becomes whole minutes, for example 150 gives 2 with the
        // min unit, dropping the extra 30 seconds.
        val time =
            if (timetable.departurewait < ONEMINUTE) timetable.departurewait % ONEMINUTE else timetable.departurewait / ONEMINUTE
        val timeUnit =
            if (timetable.departurewait < ONEMINUTE) context.resources.getString(R.string.sec)
            else context.resources.getString(R.string.min)

        departureUnitTextView.text = timeUnit
        // The unit is hidden outside countdown mode, or when time exceeds 60 in whatever unit it
        // holds. For example, a 3660 s wait gives 61 minutes, which hides the unit.
        if ((time > ONEMINUTE || !displayLastMinutes)) departureUnitTextView.visibility =
            View.INVISIBLE

        val departureTimeTextView = departureContainer.findViewById<TextView>(
            R.id.departure_time_text
        )

        val hourUnit = ISApp.appContext.getString(R.string.suffix_unit_hour)
        // In countdown mode the number is formatted with the hour suffix passed in; otherwise the
        // timetable's departureHour is shown as it is.
        departureTimeTextView.text =
            if (displayLastMinutes) FormatTools.formatNextDepartureFormat(time, hourUnit) else timetable.departureHour
        // The size is set again on every bind, so any other size set on this view does not survive
        // a rebind.
        departureTimeTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            10f
        )

        return true
    }

    /**
     * Only the message view's first child gets the diverted text, and only when that child is a
     * TextView.
     */
    private fun diversion() {
        messageView.visibility = View.VISIBLE
        thermometerView.visibility = View.INVISIBLE
        val messageView = messageView.getChildAt(0)
        if (messageView != null && messageView is TextView) {
            messageView.setText(R.string.diverted)
        }
    }

    fun setDisplayLastMinutes(displayLastMinutes: Boolean) {
        this.displayLastMinutes = displayLastMinutes
    }

    fun setThermometerViewImagePosition(thermometerViewImagePosition: Int) {
        this.thermometerViewImagePosition = thermometerViewImagePosition
    }

    companion object {
        /**
         * In seconds; it is both the divisor that turns departurewait into minutes and the
         * threshold for switching units.
         */
        private const val ONEMINUTE = 60
    }
}
