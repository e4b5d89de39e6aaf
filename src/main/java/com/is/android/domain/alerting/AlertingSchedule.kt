/*
 * Holds a weekly monitoring window (its days, start and end times as strings such as "06:30", and
 * an active flag) and makes it Parcelable by hand. The defaults give weekdays from 06:30 to 19:30.
 * Two mutators reset the days and times to a morning or an afternoon preset and leave isActive as
 * it is. writeToParcel and CREATOR must agree on one field order: the day count, each day name,
 * the start time, the end time, then the active flag.
 */
package com.`is`.android.domain.alerting

import android.os.Parcel
import android.os.Parcelable

data class AlertingSchedule(
    var days: List<Day> = listOf<Day>( Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY),
    var startTime: String? = DEFAULT_MONITORING_START_TIME_ALL_DAY,
    var endTime: String? = DEFAULT_MONITORING_END_TIME_ALL_DAY,
    val isActive: Boolean = true
) : Parcelable {

    companion object {
        /**
         * The all-day window joins the two presets: it starts at the morning start and ends at the
         * afternoon end.
         */
        const val DEFAULT_MONITORING_START_TIME_ALL_DAY = "06:30"
        const val DEFAULT_MONITORING_END_TIME_ALL_DAY = "19:30"

        const val DEFAULT_MONITORING_START_TIME_MORNING = "06:30"
        const val DEFAULT_MONITORING_END_TIME_MORNING = "09:30"

        const val DEFAULT_MONITORING_START_TIME_AFTERNOON = "16:30"
        const val DEFAULT_MONITORING_END_TIME_AFTERNOON = "19:30"

        @JvmField
        val CREATOR : Parcelable.Creator<AlertingSchedule> =
            object : Parcelable.Creator<AlertingSchedule> {
                override fun createFromParcel(parcel: Parcel): AlertingSchedule {
                    // Reads the day count that writeToParcel writes first, then rebuilds each Day
                    // from its name.
                    val size = parcel.readInt()
                    val days = ArrayList<Day>(size)
                    for (i in 0 until size) {
                        // valueOf throws if a stored name matches no Day constant, so renaming a
                        // constant breaks parcels written under the old name.
                        days.add(Day.valueOf(parcel.readString()!!))
                    }
                    val startTime = parcel.readString()
                    val endTime = parcel.readString()
                    // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                    // writes.
                    val isActive = parcel.readInt() != 0
                    return AlertingSchedule(days = days, startTime = startTime, endTime = endTime, isActive = isActive)
                }

                override fun newArray(size: Int): Array<AlertingSchedule?> {
                    return arrayOfNulls(size)
                }
            }
    }

    enum class Day {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    /**
     * Weekdays from 06:30 to 09:30; isActive is a val, so it keeps its current value.
     */
    fun setDefaultValuesMorning() {
        this.days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        this.startTime = DEFAULT_MONITORING_START_TIME_MORNING
        this.endTime = DEFAULT_MONITORING_END_TIME_MORNING
    }

    /**
     * Same reset as the morning one, but with the 16:30 to 19:30 window.
     */
    fun setDefaultValuesAfternoon() {
        this.days = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        this.startTime = DEFAULT_MONITORING_START_TIME_AFTERNOON
        this.endTime = DEFAULT_MONITORING_END_TIME_AFTERNOON
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days.size)
        days.forEach {
            parcel.writeString(it.name)
        }
        // Parcel.writeString accepts null, so a null start or end time comes back as null.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(if (isActive) 1 else 0)
    }
}
