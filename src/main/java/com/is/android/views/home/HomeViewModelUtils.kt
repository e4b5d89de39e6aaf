package com.`is`.android.views.home

import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.JourneyType
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.views.trip.resultsv2.tab.adapterdelegates.TripResultsV2JourneyAdapterDelegate

/**
 * What the home journey cards and widgets draw of a journey: its displayable types, the modes left
 * out, the modes shown with their distance, and the mode/line strip.
 */
object HomeViewModelUtils {

    /** Personal modes shown with the distance travelled. */
    val modesWithDistance: List<Modes> = listOf(Modes.BIKE, Modes.PBIKE, Modes.WALK, Modes.CAR, Modes.SCOOTER, Modes.KICKSCOOTER)

    /** Modes that never get an entry on a journey card. */
    val nonDisplayableModes: List<Modes> = listOf(Modes.BIKESHARINGSTATION, Modes.FREEFLOATINGVEHICLEINFORMATION)

    /** Journey types a card can draw; the others are left out of the home sections. */
    val displayableJourneyTypes: List<Int> = listOf(
        JourneyType.PUBLIC_TRANSPORT, JourneyType.BIKESHARING, JourneyType.WALK, JourneyType.PRIVATE_BIKE,
        JourneyType.TYPE_DRIVE, JourneyType.WALKANDPARKS, JourneyType.PTANDPARKANRIDE, JourneyType.PARKS,
        JourneyType.PARKANDRIDE, JourneyType.SCOOTER, JourneyType.FREE_FLOATING_KICKSCOOTER, JourneyType.FREE_FLOATING_BIKE
    )

    /**
     * The mode/line strip of the trip results; without distances, the distance labels are dropped.
     */
    fun getModeLineItemsFromJourney(journey: Journey, withDistances: Boolean): List<ModeLineItem> =
        TripResultsV2JourneyAdapterDelegate.TripResultsV2JourneyHolder.getModeLineItemsFromJourney(journey)
            .filter { withDistances || it.text == null }
}
