/*
 * Contract through which the timeline hands user actions back to its host. The host decides how to
 * show departures, swap stands or bike parks, exclude stops or lines, edit or save the trip, and
 * scroll the list.
 */
package com.`is`.android.views.roadmapv2.timeline

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.sdktagmanager.tags.BaseTag

interface RoadmapV2TimelineListener {

    /**
     * This variant takes loose stop-area fields, any of which may be null.
     */
    fun showNextDepartures(line: Line, departureStopAreaId: String?, departureStopAreaName: String?, departureStopAreaLat: Double?, departureStopAreaLon: Double?, toStopAreaId: String?, toStopAreaName: String?)


    fun showNextDepartures(line: Line, stopPoint: StopPoint, direction: String)

    fun evictPoint(stop: Stop)

    fun redirectToCreateAd()

    fun pickStandAlternatives(currentStand: TimelineStandInterface)

    /**
     * newRoute defaults to false, so callers may omit it.
     */
    fun changeStand(timelineStandInterface: TimelineStandInterface, newRoute: Boolean = false)

    fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep)

    fun createUserJourney()

    fun editTrip()

    fun evictLine(line: Line)

    /**
     * The result may be null rather than a list of tags.
     */
    fun getJourneyMetaData(): List<BaseTag>?

    fun avoidDisruption()

    fun seeStepOnMap(step: Step)

    fun scrollTimelineToSeeAdapterPos(adapterPos: Int)
}
