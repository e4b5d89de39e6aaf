/*
 * Defines the fixed set of tabs a schedules screen can show, each pairing a string resource for
 * its title with an optional drawable resource for its icon. Most tabs are singleton objects,
 * while Lines is open so that its nested objects can fix a list of transport modes. fromString
 * turns a text key into a tab and throws on any key it does not know.
 */
package com.`is`.android.views.schedules

import com.calberio.core.data.transport.getDrawable
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

sealed class ScheduleTab(open val title: Int, open val icon: Int?) {

    object MultiSearchStopAreaLineCity : ScheduleTab(R.string.schedules, R.drawable.ic_multi_map_around)

    object Train : ScheduleTab(R.string.schedules_tab_title_train, R.drawable.ic_mode_train)
    object Flight : ScheduleTab(R.string.flights, R.drawable.ic_mode_flight)

    object Fav : ScheduleTab(R.string.favorite, R.drawable.ic_star_black_32dp)

    /**
     * Lines overrides title and icon so that its subclasses can pass their own values up to the
     * base constructor, and modes defaults to an empty list.
     */
    open class Lines(
        val modes: List<Modes> = listOf(),
        override val title: Int = R.string.schedules_tab_lines_title,
        override val icon: Int? = R.drawable.ic_lines,
    ) : ScheduleTab(title, icon) {

        object Rer :
            Lines(
                listOf(Modes.TRAIN_RAPIDTRANSIT, Modes.LOCALTRAIN),
                R.string.stif_rapidtransit_line,
                R.drawable.ic_train_rer_reduced
            )

        object Metro :
            Lines(listOf(Modes.METRO, Modes.RAILSHUTTLE, Modes.FUNICULAR), R.string.stif_metro_line, Modes.METRO.getDrawable())

        object Tram :
            Lines(listOf(Modes.TRAMWAY), R.string.stif_tramway_line, Modes.TRAMWAY.getDrawable())

        object Bus :
            Lines(listOf(Modes.BUS), R.string.stif_bus_line, Modes.BUS.getDrawable())
    }

    object Stops : ScheduleTab(R.string.stops, R.drawable.ic_stop_point_schedule_around)

    companion object {
        fun fromString(name: String): ScheduleTab {
            // Every key except "LINES" returns a shared object, while "LINES" builds a new Lines
            // with empty modes on each call.
            return when (name) {
                "FAV" -> Fav
                "STOPS" -> Stops
                "RER" -> Lines.Rer
                "BUS" -> Lines.Bus
                "METRO" -> Lines.Metro
                "TRAM" -> Lines.Tram
                "LINES" -> Lines()
                "TRAIN" -> Train
                "FLIGHT" -> Flight
                "MULTISEARCH_STOPAREA_LINE_CITY" -> MultiSearchStopAreaLineCity
                else -> {
                    // Matching is exact and case-sensitive, so a key such as "fav" also ends here.
                    throw IllegalArgumentException("Schedule tab Fragment type [$name] unknown")
                }
            }
        }
    }
}
