/*
 * Extends Timetable with its departure hour, computed by DateTools from departuredatetime, and a
 * fixed date-time pattern.
 */
package com.`is`.android.domain.schedules.vehiclejourney

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable
import com.`is`.android.tools.date.DateTools

val Timetable.departureHour: String
    get() = DateTools.getHours(this.departuredatetime, this)


inline val Timetable.dateFormat: String
    get() = "yyyy-MM-dd HH:mm:ss"
