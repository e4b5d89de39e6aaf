/*
 * Single-method contract that shows attendance for a stop and direction inside the given ViewStub.
 */
package com.calberio.feature.interop.attendance

import android.view.ViewStub
import com.calberio.model.core.data.transport.Line
import com.ncapdevi.fragnav.NavigationFragment

interface AttendanceInterop {
    /**
     * Fragment, line, stop id, direction and direction name may be null; destination and stop name
     * may not.
     */
    fun displayAttendance(
        fragment: NavigationFragment?,
        view: ViewStub,
        line: Line?,
        stopId: String?,
        destination: String,
        direction: String?,
        stopName: String,
        currentRating: Int,
        from: AttendanceFromScreen,
        directionName: String?
    )
}
