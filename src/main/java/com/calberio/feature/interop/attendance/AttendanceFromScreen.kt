/*
 * Names the screen that opened the attendance display, for displayAttendance's from.
 */
package com.calberio.feature.interop.attendance

enum class AttendanceFromScreen {
    ROADMAP, AROUND_ME
}
