/*
 * Maps an AroundMeZone.Tod into a TodZoneInfo, formatting the booking delay with the given
 * Resources and splitting the zone's typeActions by Action.Type.
 */
@file:JvmName("TodZoneInfoKt")

package com.`is`.android.data.zone

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.zone.AroundMeZone
import com.`is`.android.R
import com.`is`.android.sharedextensions.parseColor

fun AroundMeZone.Tod.toZoneTod(res: Resources) = TodZoneInfo(
    id = this.id,
    name = this.name,
    description = this.description,
    durationBeforeBooking = this.durationBeforeBooking?.let {
        // The delay is converted to Long before formatting; a null delay stays null, so the detail
        // view later gets no booking block.
        CoreFormatTools.formatDurationToDisplay(it.toLong(), res)
    },
    strokeColor = this.zoneColor.parseColor(R.color.mode_tod),
    fillColor = this.fillColor.parseColor(R.color.mode_tod),
    primaryAction = typeActions.find { it.type == Action.Type.PRIMARY },
    secondaryActions = typeActions.filter { it.type == Action.Type.SECONDARY },
    infoAction = typeActions.find { it.type == Action.Type.TERTIARY },
    coordinates = this.coordinates
)
