/*
 * Turns stop places into proximity list items and models the line rows those items show.
 * Transport.Line wraps a core line together with an optional direction label and reports
 * disruption state. Transport.MoreLine marks lines that were left out. Each conversion maps its
 * actions triple to primary, secondary and info actions, prefers the place's own distance over the
 * given one, and converts the mode by its enum name. A line that throws while being wrapped is
 * logged and dropped, so the rest of the stop still converts. The clustered conversion also groups
 * upcoming departures by line and destination.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.DrawableRes
import com.calberio.core.data.view.DisruptionHelper
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.unaccent

/**
 * Both base checks return false, so a subclass that does not override them never matches anything
 * during diffing.
 */
sealed class Transport {

    open fun hasTheSameContentAs(newItem: Transport): Boolean = false

    open fun isTheSameAs(newItem: Transport): Boolean = false

    /**
     * Every derived property reads straight from the wrapped core line. directionDisplay affects
     * only equality.
     */
    data class Line(val line: com.calberio.model.core.data.transport.Line, val directionDisplay: String? = null) : Transport() {
        val id: String
            get() = line.id

        val operatorId: String
            get() = line.operatorId

        val number: String
            get() = line.sName

        val color: String
            get() = line.color

        val textColor: String?
            get() = line.textColor

        val imageTimestamp: String?
            get() = line.imageTimestamp

        val imageName: String?
            get() = line.imageName

        val name: String?
            get() = line.lName

        /**
         * Returns an icon only when hasDisruption is true, picked by the disruptions' category and
         * criticity. Otherwise it returns null.
         */
        @DrawableRes
        fun getDisruptionIconResId(): Int? {
            return if (hasDisruption()) {
                DisruptionHelper.getDrawableRes(
                    line.disruptions?.category,
                    line.disruptions?.criticity
                )
            } else {
                null
            }
        }

        /**
         * False when the line has no disruptions object. True only when it has at least one
         * current or future disruption.
         */
        fun hasDisruption(): Boolean {
            return line.disruptions?.run {
                currents.isNotEmpty() || futures.isNotEmpty()
            } ?: false
        }

        /**
         * Identity uses only the wrapped line id, so the same line shown with two directions
         * counts as the same row with different content.
         */
        override fun isTheSameAs(newItem: Transport): Boolean = newItem is Line && line.id == newItem.line.id

        override fun hasTheSameContentAs(newItem: Transport): Boolean = newItem is Line && this == newItem
    }

    /**
     * With the default id, any two MoreLine instances are equal, so at most one overflow row is
     * expected per list.
     */
    data class MoreLine(val id: String = "custom") : Transport() {

        override fun isTheSameAs(newItem: Transport): Boolean = newItem is MoreLine && id == newItem.id

        override fun hasTheSameContentAs(newItem: Transport): Boolean = newItem is MoreLine && this == newItem
    }
}

/**
 * Builds a clustered stop whose data pairs each line with its stop point and whose
 * groupedLineDepartures holds one group per line and destination.
 */
fun Place.ClusteredLineStopPoint.toLineStopPoint(distance: Int, brand: AppNetwork.Operator?, actions: Triple<Action?, List<Action>?, Action?>,
                                                 categories: List<ProximityFilters.Category>): ClusteredLineStopPoint {
    return ClusteredLineStopPoint(id = id,
            distance = this.distance ?: distance,
            latLng = latLng,
            primaryAction = actions.first,
            secondaryActions = actions.second.orEmpty(),
            infoAction = actions.third,
            brand = brand,
            categories = categories,
            name = name,
            description = description,
            mode = Modes.valueOf(mode.toString()),
            modeImageName = null,
            data = lines.mapNotNull {
                // Any exception while building a group is logged under the LineStopPoint class
                // name, and that line is skipped.
                try {
                    ClusteredLineStopPoint.LineStopPointGroup(Transport.Line(it.line), it.stopPoint)
                } catch (exception: Exception) {
                    val name = Place.ClusteredLineStopPoint.LineStopPoint::class.simpleName
                            ?: "Unknown"
                    Timber.parser(name, it, exception)
                    null
                }
            },
            groupedLineDepartures = upcomingDeparturesForLine.mapValues { it.value.first }.mapValues { pair ->
                pair.value.groupBy { it.destinationDisplay }
            }.map { (lineID, departureInHours) ->
                departureInHours.map { (display, timeSchedules) ->
                    LineDepartureGroup(lineId = lineID,
                            lineDirectionDisplay = display,
                            lineDirection = upcomingDeparturesForLine[lineID]?.second?.firstOrNull { compareDestination(display, it.display) }?.direction?.name
                                    ?: timeSchedules.firstOrNull()?.direction,
                            departures = timeSchedules,
                            stopPoint = lines.first { it.line.id == lineID }.stopPoint,
                            crowdSourcingReport = upcomingDeparturesForLine[lineID]?.second?.firstOrNull { it.display == display }?.crowdSourcingReport)
                }
            }.flatten())
}

// True when either destination, ignoring accents, whitespace and case, contains the other.
private fun compareDestination(source: String, destination: String): Boolean {
    // For example, "Gare Centrale" and "gare centrale nord" become "GareCentrale" and
    // "garecentralenord". The second contains the first when case is ignored, so the result is
    // true.
    return source.unaccent()
            .filterNot(Char::isWhitespace)
            .contains(destination.unaccent().filterNot(Char::isWhitespace), true) ||
            destination.unaccent()
                    .filterNot(Char::isWhitespace)
                    .contains(source.unaccent().filterNot(Char::isWhitespace), true)
}

/**
 * The third action may be null.
 */
fun Place.StopArea.toLineStopArea(distance: Int, brand: AppNetwork.Operator?,
                                  actions: Triple<Action?, List<Action>?, Action?>,
                                  categories: List<ProximityFilters.Category>): StopArea {
    // Same mapping as the stop point conversion, but the mode comes from mode and every line is
    // wrapped with no direction label.
    return StopArea(id = id,
            distance = this.distance ?: distance,
            latLng = latLng,
            primaryAction = actions.first,
            secondaryActions = actions.second.orEmpty(),
            infoAction = actions.third,
            brand = brand,
            categories = categories,
            name = name,
            city = city,
            description = description,
            mode = Modes.valueOf(mode.toString()),
            modeImageName = modeImageName,
            lines = lines.mapNotNull {
                try {
                    Transport.Line(it, null)
                } catch (exception: Exception) {
                    // Log tag is the simple name of the imported core Line class, not
                    // Transport.Line.
                    val lineName = Line::class.simpleName ?: "Unknown"
                    Timber.parser(lineName, it, exception)
                    null
                }
            }
    )
}

/**
 * Unlike the other two conversions, this one reads the mode from the place's modes property and
 * keeps its city and modeImageName.
 */
internal fun Place.StopPoint.toLineStopPoint(distance: Int, brand: AppNetwork.Operator?, actions: Triple<Action?, List<Action>?, Action?>, categories: List<ProximityFilters.Category>): StopPoint {
    return StopPoint(
            id = id,
            distance = this.distance ?: distance,
            latLng = latLng,
            primaryAction = actions.first,
            secondaryActions = actions.second.orEmpty(),
            infoAction = actions.third,
            categories = categories,
            brand = brand,
            name = name,
            city = city,
            description = description,
            mode = Modes.valueOf(modes.toString()),
            modeImageName = modeImageName,
            lines = lines.mapNotNull {
                // A line whose wrapping throws is logged and dropped, and the remaining lines keep
                // their order.
                try {
                    Transport.Line(it, null)
                } catch (exception: Exception) {
                    val lineName = Line::class.simpleName ?: "Unknown"
                    Timber.parser(lineName, it, exception)
                    null
                }
            }
    )
}
