/*
 * Holds the mutable list of timetables shown by the journey timetable screen.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable

class JourneyTimetableModel (
    var timetables: List<Timetable>
)
