/*
 * Makes a line with its alerting schedules parcelable. writeToParcel writes the line, then a
 * schedule count, then each schedule; createFromParcel reads them back in that same order, so both
 * methods must change together.
 */
package com.`is`.android.domain.alerting

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.line.Line

data class AlertingLineSchedules(val line: Line, val schedules: List<AlertingSchedule>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(line, flags)
        // The count tells createFromParcel how many schedules follow; an empty list writes 0 and
        // reads back as an empty list.
        out.writeInt(schedules.size)
        for(schedule in schedules) {
            schedule.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertingLineSchedules> {
        override fun createFromParcel(parcel: Parcel): AlertingLineSchedules {
            val line = parcel.readParcelable<Line>(AlertingLineSchedules::class.java.classLoader)
            val schedulesListSize: Int = parcel.readInt()
            val schedules = mutableListOf<AlertingSchedule>()
            repeat(schedulesListSize) {
                schedules += AlertingSchedule.CREATOR.createFromParcel(parcel)
            }
            // The cast throws if the parcel held a null line.
            return AlertingLineSchedules(
                line as Line,
                schedules
            )
        }

        override fun newArray(size: Int): Array<AlertingLineSchedules?>  {
            return arrayOfNulls(size)
        }
    }

}
