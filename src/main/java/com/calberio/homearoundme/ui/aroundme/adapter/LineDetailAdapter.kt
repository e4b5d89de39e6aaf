/*
 * Builds a list adapter for transport lines whose rows, when tapped, look up the matching
 * departure group and pass the line, that group's first departure direction, its stop point and
 * the group itself to a callback. List changes are diffed asynchronously through
 * TransportLineDiffCallback. A private helper shows or hides a realtime label and icon for a next
 * schedule, picking text and tint from its realtime status.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.core.databinding.BottomSheetDetailLineInfoBinding
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.LineDepartureGroup
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.RealTimeStatus
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.ncapdevi.fragnav.NavigationFragment

/**
 * All four arguments pass straight through to the single row delegate; the adapter adds only the
 * diff callback.
 */
internal fun lineDetailAdapter(
    knownArrivalMap: List<LineDepartureGroup>,
    attendanceInterop: AttendanceInterop?,
    fragment: NavigationFragment,
    onClick: (transport: Transport.Line, firstDirection: String?, stopPoint: Place.StopPoint?, line: LineDepartureGroup?) -> Unit
) = AsyncListDifferDelegationAdapter(
    TransportLineDiffCallback(),
    transportLineAdapterDelegate(knownArrivalMap, attendanceInterop, fragment, onClick)
)

fun transportLineAdapterDelegate(
    knownArrivalMap: List<LineDepartureGroup>,
    attendanceInterop: AttendanceInterop?,
    fragment: NavigationFragment,
    onClick: (transport: Transport.Line, firstDisplayedDirection: String?, stopPoint: Place.StopPoint?, line: LineDepartureGroup?) -> Unit
): AdapterDelegate<List<Transport.Line>> = adapterDelegateViewBinding<Transport.Line, Transport.Line, BottomSheetDetailLineInfoBinding>(
    { inflater, parent ->
        val binding = BottomSheetDetailLineInfoBinding.inflate(inflater, parent, false)
        binding
    }
) {
    // The listener is attached once per created row, so it reads item when tapped to get whichever
    // line is currently bound.
    binding.root.setOnClickListener {
        val lineItem = item
        // Departure group of the same line, restricted to the item's direction when it has one
        val lineDepartureGroup =
            knownArrivalMap.firstOrNull { it.lineId == lineItem.line.id && (lineItem.directionDisplay == null || (it.lineDirectionDisplay == lineItem.directionDisplay)) }
        // When no group matches, for example the same line id but another direction, the callback
        // still fires with the line and three nulls.
        onClick.invoke(
            lineItem,
            lineDepartureGroup?.departures?.firstOrNull()?.direction,
            lineDepartureGroup?.stopPoint,
            lineDepartureGroup
        )
    }
    bind(LineDetailAdapterTransportLineAdapterDelegateClosure2x2(this, knownArrivalMap, attendanceInterop, fragment))
}

private fun setRealtimeVisibility(textView: TextView, imageView: ImageView, nextSchedule: StopPointTimeSchedule?) {
    // A missing schedule hides both views and returns before any text or tint is set.
    if (nextSchedule == null) {
        textView.visibility = View.GONE
        imageView.visibility = View.GONE
        return
    }

    val context = textView.context
    // Only THEORETIC and ENDOFSERVICE are drawn black; every other status, DISPLAYINFO included,
    // gets the realtime color.
    val colorResId = when (nextSchedule.realTime) {
        RealTimeStatus.THEORETIC -> R.color.black
        RealTimeStatus.ENDOFSERVICE -> R.color.black
        else -> R.color.realtime_view_realtime_color
    }
    val color = ContextCompat.getColorStateList(context, colorResId)
    // DISPLAYINFO shows its info text, or an empty string when that is null; every other status
    // shows the formatted departure wait.
    textView.text = when (nextSchedule.realTime) {
        RealTimeStatus.DISPLAYINFO -> nextSchedule.info ?: ""
        else -> CoreFormatTools.formatDurationToDisplay(nextSchedule.departureWait, textView.resources)
    }
    textView.setTextColor(color)
    ViewCompat.setBackgroundTintList(textView, color)

    ViewCompat.setBackgroundTintList(imageView, color)
    // The icon shows only for REALTIME and DISPLAYINFO, so a THEORETIC schedule keeps its black
    // text but loses the icon.
    imageView.visibility = if (nextSchedule.realTime in listOf(RealTimeStatus.REALTIME, RealTimeStatus.DISPLAYINFO)) View.VISIBLE else View.GONE
    // The frame animation is started from a posted runnable, so it runs from the view's message
    // queue after the current binding pass.
    imageView.post {
        (imageView.drawable as AnimationDrawable).start()
    }
}
