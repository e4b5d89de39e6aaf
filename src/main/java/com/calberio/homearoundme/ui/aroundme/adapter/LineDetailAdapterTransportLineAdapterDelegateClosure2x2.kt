/*
 * Binds one transport line row in the line detail sheet by filling a view binding with the line
 * icon, a destination label, a disruption badge, up to two upcoming departures and, when possible,
 * an attendance widget. It runs as the bind callback of a delegate view holder and receives the
 * payload list, which it ignores. The departure group matched for this line drives the destination
 * label, the attendance data, the schedule hint and both schedule slots. The holder's current item
 * and binding are read on each call.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.databinding.BottomSheetDetailLineInfoBinding
import com.calberio.core.util.LineIconLoader
import com.calberio.feature.interop.attendance.AttendanceFromScreen
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.LineDepartureGroup
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.`is`.android.sharedextensions.parseColor
import com.ncapdevi.fragnav.NavigationFragment

internal class LineDetailAdapterTransportLineAdapterDelegateClosure2x2(
    private val holder: AdapterDelegateViewBindingViewHolder<Transport.Line, BottomSheetDetailLineInfoBinding>,
    private val knownArrivalMap: List<LineDepartureGroup>,
    private val attendanceInterop: AttendanceInterop?,
    private val fragment: NavigationFragment
) : (List<Any>) -> Unit {

    override fun invoke(it: List<Any>) {
        LineIconLoader.getInstance().loadLineDrawable(holder.binding.lineIcon.context,
            holder.item.line.id,
            holder.item.imageTimestamp,
            holder.item.imageName,
            holder.item.color.parseColor(Color.BLACK),
            holder.item.textColor?.parseColor(Color.BLACK) ?: Color.BLACK,
            holder.item.number,
            holder.binding.lineIcon)

        // A group must have the same line id. When the item has a direction display, the group's
        // direction display must also equal it. Otherwise the first group for the line is used,
        // whatever its direction.
        val lineArrivalGroup = knownArrivalMap.firstOrNull {
            it.lineId == holder.item.line.id &&
            (holder.item.directionDisplay==null || it.lineDirectionDisplay == holder.item.directionDisplay)
        }
        // Attendance is optional: any missing data or failure while displaying it is ignored
        runCatching {
            // With no group or no departures, `!!` throws and the throw skips attendance. A
            // missing congestion report does the same, so a partial widget is never shown.
            val soonestDeparture = lineArrivalGroup?.departures?.firstOrNull()!!
            attendanceInterop?.displayAttendance(
                fragment = fragment,
                view = holder.binding.attendanceLayout,
                line = holder.item.line,
                stopId = lineArrivalGroup.stopPoint.id,
                destination = soonestDeparture.destinationId,
                direction = lineArrivalGroup.lineDirection ?: soonestDeparture.direction,
                stopName = soonestDeparture.stopPointName.orEmpty(),
                currentRating = lineArrivalGroup.crowdSourcingReport?.congestion!!,
                from = AttendanceFromScreen.AROUND_ME,
                directionName = holder.item.directionDisplay
            )
        }

        // The label tries the soonest departure's destination first, then the item's direction,
        // then a generic text built from the line number.
        holder.binding.lineDirection.text = lineArrivalGroup?.departures?.firstOrNull()?.destinationDisplay
            ?: holder.item.directionDisplay
            ?: holder.binding.lineDirection.context.getString(R.string.homescreen_upcoming_departures_unknown_direction, holder.item.number)
        holder.binding.disruptionIcon.isVisible = holder.item.hasDisruption()
        // Visibility comes from hasDisruption, and the image is set only when there is an icon
        // resource.
        holder.item.getDisruptionIconResId()?.let {
            holder.binding.disruptionIcon.setImageResource(it)
        }
        // Elvis binds tighter than ==, so the hint appears when there is no group or it has no
        // departures.
        holder.binding.seeSchedulesHint.isVisible = lineArrivalGroup?.departures?.size ?: 0 == 0
        // getOrNull passes null to a slot when fewer than two departures exist. With one
        // departure, for example, the second slot gets null.
        holder.binding.upcomingFirst.setSchedule(lineArrivalGroup?.departures?.getOrNull(0), true)
        holder.binding.upcomingSecond.setSchedule(lineArrivalGroup?.departures?.getOrNull(1), true)
    }

}
