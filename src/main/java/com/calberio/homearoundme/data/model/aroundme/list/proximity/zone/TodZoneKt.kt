/*
 * Converts an AroundMeZone.Tod into a TodZone, taking the resolved brand, categories and actions
 * from the caller. Stroke and fill colors are parsed with mode_tod passed as the fallback, and the
 * duration is formatted for display. Each coordinate ring becomes a polygon, and rings whose
 * construction throws are logged and dropped.
 */
@file:JvmName("TodZoneKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.R
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.AroundMeZone
import com.`is`.android.sharedextensions.parseColor

/**
 * The actions Triple is read as primary, secondary, then info. coordinates and its first ring must
 * be non-empty, or latLng's first() calls throw NoSuchElementException. latLng comes from the raw
 * first ring even if that ring's polygon was dropped.
 */
fun AroundMeZone.Tod.toZoneTod(
    res: Resources,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
): TodZone = TodZone(
    id = id,
    name = name,
    description = description,
    durationBeforeBooking = durationBeforeBooking?.let { CoreFormatTools.formatDurationToDisplay(it.toLong(), res) },
    strokeColor = zoneColor.parseColor(R.color.mode_tod),
    fillColor = fillColor.parseColor(R.color.mode_tod),
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    brand = brand,
    shapes = coordinates.mapNotNull { shape ->
        try {
            ZoneShape.Polygon(shape, zoneColor.parseColor(R.color.mode_tod), fillColor.parseColor(R.color.mode_tod))
        } catch (e: Exception) {
            // The failure is logged under a generic List label with the offending shape.
            Timber.parser(List::class.simpleName ?: "Unknown", shape, e)
            null
        }
    },
    distance = 0,
    latLng = coordinates.first().first(),
    fetchedMoreInfo = false
)
