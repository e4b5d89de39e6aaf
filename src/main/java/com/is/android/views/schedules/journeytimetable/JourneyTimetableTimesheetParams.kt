/*
 * Carries the inputs of the journey timetable screen as a Parcelable so they can be passed in an
 * Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, because a Parcel is read back sequentially with no field names. The nullable
 * enum and the nullable list are each preceded by an int flag, 1 when present and 0 when null, so
 * the reader knows whether more data follows. Every property defaults to null, so callers set only
 * what they have.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

class JourneyTimetableTimesheetParams(
    val lineId: String? = null,
    val lineMode: String? = null,
    val destdisplay: String? = null,
    val stopareaid: String? = null,
    val stopPointSelectedName: String? = null,
    val directToStopAreaId: String? = null,
    val favoriteType: FavoriteType? = null,
    val stopPoint: StopPoint? = null,
    val scheduleDirectionList: List<ScheduleDirection>? = null,
    val currentScheduleDirection: ScheduleDirection? = null,
    val stopPointDirection: String? = null,
    val stopPointId: String? = null,
    val scheduleSearchMode: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyTimetableTimesheetParams> = object : Parcelable.Creator<JourneyTimetableTimesheetParams> {
            override fun createFromParcel(parcel: Parcel): JourneyTimetableTimesheetParams {
                return JourneyTimetableTimesheetParams(
                    lineId = parcel.readString(),
                    lineMode = parcel.readString(),
                    destdisplay = parcel.readString(),
                    stopareaid = parcel.readString(),
                    stopPointSelectedName = parcel.readString(),
                    directToStopAreaId = parcel.readString(),
                    favoriteType = parcel.readInt().takeIf {
                        // A flag of 0 means favoriteType was null and nothing else was written;
                        // otherwise the enum name follows and valueOf maps it back, throwing if
                        // the name matches no constant.
                        it != 0
                    }?.let { FavoriteType.valueOf(value = parcel.readString()!!) },
                    stopPoint = parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader),
                    scheduleDirectionList = if (parcel.readInt() != 0) {
                        // The layout is flag, size, then that many parcelables: a list of two
                        // directions is written as 1, 2, item, item, while a null list is a single
                        // 0. An empty list writes 1, 0 and comes back as an empty list, not null.
                        parcel.readInt().let { size ->
                            ArrayList<ScheduleDirection>(size).apply {
                                repeat(size) {
                                    add(parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader))
                                }
                            }
                        }
                    } else {
                        null
                    },
                    currentScheduleDirection = parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader),
                    stopPointDirection = parcel.readString(),
                    stopPointId = parcel.readString(),
                    scheduleSearchMode = parcel.readString()
                )
            }

            // Used by the framework when it needs a typed array of these objects.
            override fun newArray(size: Int): Array<JourneyTimetableTimesheetParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lineId)
        out.writeString(lineMode)
        out.writeString(destdisplay)
        out.writeString(stopareaid)
        out.writeString(stopPointSelectedName)
        out.writeString(directToStopAreaId)
        // Mirrors the read side: the presence flag goes before the name, and the order of every
        // write here must match createFromParcel.
        favoriteType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        out.writeParcelable(stopPoint, flags)
        // Size is written before the items so the reader can count how many parcelables to read.
        scheduleDirectionList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        out.writeParcelable(currentScheduleDirection, flags)
        out.writeString(stopPointDirection)
        out.writeString(stopPointId)
        out.writeString(scheduleSearchMode)
    }
}
