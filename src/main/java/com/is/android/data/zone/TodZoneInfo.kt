/*
 * Holds display data for a Tod zone (its name, colors, actions and coordinate lists) and converts
 * it into a DetailViewInfo for the detail screen.
 */
package com.`is`.android.data.zone

import com.calberio.core.ui.DetailViewInfo
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.R

/**
 * colorRes and iconRes default to the Tod mode color and icon, so callers only pass them to
 * override that look.
 */
data class TodZoneInfo(
    val id: String,
    val name: String,
    val description: String?,
    val durationBeforeBooking: CharSequence?,
    val strokeColor: Int,
    val fillColor: Int,
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val infoAction: Action?,
    val coordinates: List<List<LatLng>>,
    val colorRes: Int = R.color.mode_tod,
    val iconRes: Int = R.drawable.ic_mode_tod
) {
    /**
     * The info block list stays empty when durationBeforeBooking is null; otherwise it holds
     * exactly one Default block, whose label is the booking-prior string and whose value is the
     * delay text passed through toString.
     */
    fun getDetailViewInfo() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(R.string.mode_tod),
        null,
        name,
        null,
        0,
        description,
        mutableListOf<DetailViewInfo.InfoBlock>().apply {
            // Booking delay block is only shown when the zone defines one
            durationBeforeBooking?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(R.string.proximity_tod_booking_prior),
                        StringResource(it.toString())
                    )
                )
            }
        }
    )
}
