/*
 * Wraps trip parameter accessors so they get a flag from the network's TPJOURNEY_NBDAYPAST option.
 * It also adds helpers that put the current place into the from or to point.
 */
package com.`is`.android.domain.trip

import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.trip.TripParameter
import com.`is`.android.Contents
import com.`is`.android.Parameters

/**
 * Each of these six wrappers reads the option again on every call and passes true only when it
 * equals -1.
 */
fun TripParameter.getDepartureTime() = getDepartureTime(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.getDeparture() = getDeparture(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.getDepartureHour() = getDepartureHour(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.getArrival() = getArrival(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.getArrivalHour() = getArrivalHour(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

fun TripParameter.getArrivalTime() = getArrivalTime(Contents.get().network.getIntOption("TPJOURNEY_NBDAYPAST") == -1)

/**
 * True only when multimodal is enabled app-wide and also on this parameter.
 */
fun TripParameter.isMultimodalSearch(): Boolean = Parameters.isMultimodal() && this.multimodalActive

fun TripParameter.setFromCurrentPosition() {
    // 12 is the "my position" POI mode
    this.setFrom(POI(12, Contents.get().currentPlace))
    // From now has mode 12, so this takes the first branch and reapplies the current place when
    // one exists.
    this.updateMyPositionIfExists()
}

private fun TripParameter.updateMyPositionIfExists() {
    // Only one end is refreshed. If from is the position POI, to is not checked, and a null
    // current place leaves from unchanged.
    if (this.getFrom() != null && this.getFrom()!!.mode == 12) {
        // replace by instant position
        if (Contents.get().currentPlace != null) {
            this.getFrom()!!.setData(Contents.get().currentPlace)
        }
    } else if (Contents.get().currentPlace != null && this.getTo() != null && this.getTo()!!.mode == 12) {
        // replace by instant position
        this.getTo()!!.setData(Contents.get().currentPlace)
    }
}
