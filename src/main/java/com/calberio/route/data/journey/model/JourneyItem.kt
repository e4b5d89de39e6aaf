package com.calberio.route.data.journey.model

import com.calberio.core.data.view.DisruptionHelper
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.route.R
import java.util.Date

/**
 * Each item answers two questions for list diffing: isTheSameAs says whether two items stand for
 * the same entry, so it compares a key only, and hasTheSameContentAs says whether that entry needs
 * redrawing, so it uses full data-class equality.
 */
sealed class JourneyItem : DiffComparator<JourneyItem> {

    data class Section(val title: String?) : JourneyItem() {
        override fun isTheSameAs(newItem: JourneyItem): Boolean {
            // Sections have no id, so the title is the key; two sections with the same title, or
            // both with a null title, count as the same entry.
            return newItem is Section && title == newItem.title
        }

        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
            return newItem is Section && this == newItem
        }
    }

    data class Result(
        val id: String,
        val nextStartDate: Date?,
        val previousArrivalDate: Date?,
        val from: Place.StopPoint,
        val to: Place.StopPoint,
        val journeys: List<Route>
    ) : JourneyItem() {
        override fun isTheSameAs(newItem: JourneyItem): Boolean {
            // Only the id decides identity, so a refreshed result with new journeys or dates under
            // the same id is reported as changed content, not as a new entry.
            return newItem is Result && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
            // Data-class equality compares every property, including the whole journeys list,
            // element by element.
            return newItem is Result && this == newItem
        }

        /**
         * Keyed on code alone: two errors with the same code but a different message count as the
         * same entry and are redrawn in place.
         */
        data class JourneyError(val type: String, val code: String, val message: String) :
            JourneyItem() {
            override fun isTheSameAs(newItem: JourneyItem): Boolean {
                return newItem is JourneyError && code == newItem.code
            }

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
                return newItem is JourneyError && this == newItem
            }
        }

        /**
         * Nested in Result but also a JourneyItem in its own right, so a route can appear directly
         * in a diffed list.
         */
        data class Route(
            val id: String,
            val departureDatetime: Date,
            val arrivalDatetime: Date,
            val totalTime: Int,
            val totalTimeWalker: Int,
            val co2Emission: String,
            val steps: List<Step>,
            val totalCost: Int? = null,
            val hasFixedPrice: Boolean,
            val pricing: Journey.Pricing? = null
        ) : JourneyItem(), DiffComparator<JourneyItem> {

            fun getFareLabels(): String {
                // Only the first fare label is shown; no pricing, no label list or an empty list
                // all give an empty string.
                return pricing?.fareLabels?.firstOrNull().orEmpty()
            }

            override fun isTheSameAs(newItem: JourneyItem): Boolean {
                // Two routes are the same entry when their ids match, whatever their times or
                // steps.
                return newItem is Route && id == newItem.id
            }

            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean {
                return newItem is Route && this == newItem
            }

            enum class Criterion {
                FASTEST,
                CORRESPONDENCE,
                BIKE_RECOMMENDED,
                BIKE_SAFER,
                BIKE_FASTER,
                FASTEST_2,
                WALKING,
                NEAREST,
                MORE_WALKING,
                ALTERNATE,
                PEDESTRIAN,
                ;

                companion object {
                    fun fromString(string: String?): Criterion {
                        // Any null or unrecognised name, including a difference only in letter
                        // case, falls back to FASTEST rather than failing, so a new criterion from
                        // the server is silently shown as FASTEST.
                        return values().firstOrNull { it.name == string } ?: FASTEST
                    }
                }
            }

            sealed class Step {
                data class Default(
                    val transport: Transport,
                    val distance: Double,
                    val criterion: Criterion,
                    val price: Int? = null
                ) : Step()

                data class Line(
                    val id: String,
                    val number: String,
                    val color: String,
                    val textColor: String,
                    val imageTimestamp: String?,
                    val imageName: String?,
                    val mode: Modes,
                    val modeImageName: String?,
                    val disruptions: List<Journey.Path.Disruption>?
                ) : Step() {
                    fun hasDisruptions(): Boolean {
                        // True only for a non-null list with at least one element; null and empty
                        // are treated alike.
                        return disruptions.isNullOrEmpty().not()
                    }

                    private fun getMaxPriorityDisruption(): Journey.Path.Disruption? {
                        // Returns null when the list is null or empty; when two disruptions share
                        // the top priority, maxByOrNull keeps the first of them in list order.
                        return disruptions?.maxByOrNull { disruption ->
                            DisruptionHelper.getPriority(disruption.category, disruption.criticity)
                        }
                    }

                    fun getDisruptionIconResId(): Int {
                        val maxPriorityDisruption = getMaxPriorityDisruption()

                        // With no disruption to rank, the medium icon is the fallback, so callers
                        // should check hasDisruptions() first if a line without disruptions must
                        // show no icon.
                        return maxPriorityDisruption?.let {
                            DisruptionHelper.getDrawableRes(
                                it.category,
                                it.criticity
                            )
                        } ?: R.drawable.ic_medium_disruption
                    }
                }

                /**
                 * maxTime and minTime come from the caller; nothing here checks that minTime does
                 * not exceed maxTime.
                 */
                data class Taxi(
                    val maxTime: Int,
                    val minTime: Int,
                    val rides: List<Ride>
                ) : Step() {
                    data class Ride(
                        val carDuration: Int,
                        val driver: Driver,
                        val waitDuration: Int,
                    )

                    data class Driver(
                        val association: String,
                        val city: String,
                        val name: String,
                        val phoneNumber: String
                    )
                }

                /**
                 * The shared fields are declared open and overridden in each subclass, so every
                 * subclass's generated equals, hashCode and copy take them into account.
                 */
                sealed class Operator(
                    open val name: String,
                    open val colorResource: ColorResource,
                    open val iconUri: String,
                    open val mode: Modes,
                    open val price: Int?,
                    open val distance: Double,
                    open val waitingTime: Int?
                ) : Step() {
                    data class Base(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                        override val distance: Double,
                        override val waitingTime: Int?,
                        val typeName: Int?,
                    ) : Operator(
                        name,
                        colorResource,
                        iconUri,
                        mode,
                        price,
                        distance,
                        waitingTime
                    )

                    data class Vtc(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                        override val distance: Double,
                        override val waitingTime: Int?,
                        val serviceName: String?,
                        val nbSeats: Int,
                    ) : Operator(
                        name,
                        colorResource,
                        iconUri,
                        mode,
                        price,
                        distance,
                        waitingTime
                    )

                }

                data class RidesharingAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                ) : Step()

                data class DynamicAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                    val departureDate: String,
                    val fromId: String,
                    val toId: String,
                ) : Step()

            }

        }
    }

}
