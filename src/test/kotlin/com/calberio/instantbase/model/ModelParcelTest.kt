/*
 * Checks that transport models survive being written to a Parcel and read back through their
 * CREATOR. roundTrip writes the model with flags 0, rewinds the parcel to position 0 before
 * reading, and recycles it in finally even when reading throws. Each test builds a model, often by
 * Gson from a short JSON string for fields it sets, then compares a list of chosen fields read
 * back against the expected ones, so one assertEquals shows every mismatch at once.
 */
package com.calberio.instantbase.model

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.aroundme.StopPointInfo
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.locations.ExitPoint
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.results.FareAvailability
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStepVehicle
import com.calberio.instantbase.model.ridesharing.userjourney.step.VehicleJourneyInfo
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.user.User
import com.calberio.webservice.core.data.CommercialModeResponse
import com.google.gson.Gson
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.itinerary.ItineraryEBikeEnergies
import fr.nornetor.core.itinerary.ItinerarySection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writes [model] to a Parcel and reads it back with [creator], as Android does. */
internal fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
    // obtain takes a parcel from a pool; it goes back through recycle in the finally block.
    val parcel = Parcel.obtain()
    try {
        model.writeToParcel(parcel, 0)
        // Without rewinding, reading would start after the written data and find nothing.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/**
 * Models passed between screens in a Parcel (an Intent's extras, a fragment's arguments, a saved
 * state) come back whole.
 */
@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    @Test
    fun anExitKeepsItsStopsNameIdAndStopAreaWithItsCode() {
        // Gson fills stopareaname from the JSON; the other fields are then set directly.
        val exit = Gson().fromJson("{\"stopareaname\":\"Place du Marché\"}", ExitPoint::class.java)
            .apply { id = "EX:2"; name = "Sortie Place du Marché"; code = "left"; setExit(true) }

        val back = roundTrip(exit, ExitPoint.CREATOR)

        assertEquals(
            listOf("EX:2", "Sortie Place du Marché", "Place du Marché", "left", true),
            listOf(back.id, back.name, back.stopareaname, back.code, back.isExit)
        )
    }

    @Test
    fun aLineKeepsItsCommercialModeImageSearchModesAndTwitterFeed() {
        val line = Line().apply {
            id = "T1"; sname = "T1"; mode = "TRAMWAY"
            // commercialMode and scheduleSearchModes are checked with equals against the original
            // objects, not field by field.
            commercialMode = CommercialModeResponse("CM:TRAM", "Tramway", "0055A4")
            imageName = "t1.png"; imageTimestamp = "1700000000"
            scheduleSearchModes = listOf(Line.ScheduleSearchMode.FROM_STATION, Line.ScheduleSearchMode.TWO_STATIONS)
            hasTwitter = true
        }

        val back = roundTrip(line, Line.CREATOR)

        assertEquals(
            listOf(line.commercialMode, "t1.png", "1700000000", line.scheduleSearchModes, true, "TRAMWAY"),
            listOf(back.commercialMode, back.imageName, back.imageTimestamp, back.scheduleSearchModes, back.hasTwitter, back.mode)
        )
    }

    @Test
    fun aJourneyKeepsItsScoreFareAvailabilityAndSummaryCode() {
        // score arrives nested as an object with value 3 and is read back through scoreValue.
        val journey = Gson().fromJson(
            "{\"id\":\"J1\",\"score\":{\"value\":3},\"fareAvailability\":\"PARTIAL\",\"journeySummaryCode\":\"S:42\",\"journeyType\":2}",
            Journey::class.java
        )

        val back = roundTrip(journey, Journey.CREATOR)

        // journeySummaryCode is read back by turning the result into a JSON tree with Gson; a
        // field that did not come back gives null rather than an exception.
        assertEquals(
            listOf(3, FareAvailability.PARTIAL, "S:42", 2),
            listOf(back.scoreValue, back.fareAvailability, Gson().toJsonTree(back).asJsonObject["journeySummaryCode"]?.asString, back.journeyType)
        )
    }

    @Test
    fun aBikeItinerarySectionKeepsItsBoundsEnergiesAndDistance() {
        val section = ItinerarySection().apply {
            // Bounds is compared through its toString, and eBikeEnergies only for being non-null.
            transportMode = "BIKE"; bounds = Bounds(2.33, 2.36, 48.87, 48.85); index = 1
            eBikeEnergies = ItineraryEBikeEnergies(); distanceFromItineraryStart = 1200
        }

        val back = roundTrip(section, ItinerarySection.CREATOR)

        assertEquals(
            listOf(section.bounds.toString(), true, 1200, 1),
            listOf(back.bounds?.toString(), back.eBikeEnergies != null, back.distanceFromItineraryStart, back.index)
        )
    }

    @Test
    fun aRideSharingJourneyKeepsItsStepsWithTheirLineAndItsPrice() {
        val step = JourneyStep().apply {
            // duration is 900 here, and back.journey.totaltime must equal it as 900L for this
            // single step.
            setMode("BUS"); encodedshape = "_p~iF~ps|U_ulLnnqC_mqNvxq`@"; duration = 900; distance = 4000
            from = StopPoint().apply { name = "Gare Centrale" }; to = StopPoint().apply { name = "Université" }
            vehicle = JourneyStepVehicle().apply { lineId = "L12" }
            vehicleJourneyInfo = VehicleJourneyInfo().apply { lineSname = "12"; stopPointInfos = listOf(StopPointInfo().apply { name = "Gare Centrale" }) }
        }
        // Gson sets price and currency from the JSON; the steps are set afterwards.
        val journey = Gson().fromJson("{\"price\":250,\"currency\":\"EUR\"}", UserJourney::class.java).apply { steps = listOf(step) }

        val back = roundTrip(journey, UserJourney.CREATOR)

        // The step's stopPointInfos are read back through stops, and journeyPositions is compared
        // with the original's own value.
        assertEquals(
            listOf(journey.journeyPositions, 900L, listOf(listOf("Gare Centrale", "Université", "L12", "12", listOf("Gare Centrale"))), 250, "EUR"),
            listOf(back.journeyPositions, back.journey.totaltime, back.steps.map { listOf(it.from.name, it.to.name, it.vehicle.lineId, it.vehicleJourneyInfo.lineSname, it.vehicleJourneyInfo.stops.map { s -> s.name }) }, back.price, back.currency)
        )
    }

    @Test
    fun aUserKeepsItsRating() {
        // The rating nested in the JSON is read back as ratingUser, with rate compared as the
        // float 4.5f.
        val user = Gson().fromJson("{\"alias\":\"Camille M.\",\"rating\":{\"sum\":9,\"count\":2,\"rate\":4.5}}", User::class.java)

        val back = roundTrip(user, User.CREATOR)

        assertEquals(listOf(9, 2, 4.5f), back.ratingUser?.let { listOf(it.sum, it.count, it.rate) })
    }
}
