/*
 * Stores a StopArea as a recent-schedule entry that keeps its id, name, city, modes and wheelchair
 * boarding, and rebuilds a StopArea from that entry.
 */
package com.`is`.android.data.local.db.entities

import com.calberio.instantbase.model.stop.StopArea

data class RecentScheduleStop(override val id : String,
                              override val addedAt : Long,
                              override val name: String,
                              val city: String?,
                              val modes: ArrayList<String> = ArrayList(),
                              val wheelchairBoarding: String?) : RecentScheduleItem {
    /**
     * The delegated call gets a new empty modes list, and the body below then copies
     * stop.stringModes into it. addedAt is set to the construction time.
     */
    constructor(stop : StopArea):this(
            stop.id,
            System.currentTimeMillis(),
            stop.name,
            stop.city,
            ArrayList(),
            stop.wheelchairboarding
    ) {
        modes.addAll(stop.stringModes)
    }
    /**
     * addedAt is not carried over to the StopArea, and the stored modes are applied through
     * addModes.
     */
    fun toStopArea() : StopArea {
        val stopArea = StopArea()
        stopArea.id = id
        stopArea.name = name
        stopArea.city = city
        stopArea.addModes(modes)
        stopArea.wheelchairboarding = wheelchairBoarding
        return stopArea
    }

    companion object {
        const val TABLE_NAME = "RecentScheduleStop"
    }
}
