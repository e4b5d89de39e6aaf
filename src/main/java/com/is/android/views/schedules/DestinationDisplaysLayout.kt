/*
 * Rebuilds the legend from plain TextViews on every call. Entries whose display text is null or
 * empty are dropped before counting, and with one destination or none the layout hides, since
 * there is nothing to tell apart.
 */
package com.`is`.android.views.schedules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.`is`.android.domain.schedules.timesheet.DestinationDisplay

/**
 * The legend of a timesheet whose departures go to several destinations: one line per destination
 * with its letter, as marked beside the minutes, and its number of departures.
 */
class DestinationDisplaysLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setDestinationDisplays(displays: List<DestinationDisplay>?) {
        removeAllViews()
        val shown = displays.orEmpty().filter { !it.display.isNullOrEmpty() }
        visibility = if (shown.size > 1) VISIBLE else GONE
        if (shown.size <= 1) return
        // Letters follow each entry's index among the shown entries only, so a dropped entry
        // shifts the later letters.
        shown.forEachIndexed { index, display ->
            addView(TextView(context).apply { text = "${letterOf(index)} ${display.display} (${display.count})" })
        }
    }

    /**
     * letterOf wraps after 26 destinations: index 27 gives 'b', the same letter as index 1.
     */
    companion object {
        /** a, b, c … for the n-th destination of the legend. */
        fun letterOf(index: Int): String = ('a' + index % 26).toString()
    }
}
