/*
 * Applies a fetched TodZoneInfo to TodDetailViewModel: it stores the zone, publishes it as a
 * one-shot Event, then draws it.
 */
package com.`is`.android.views.schedules.toddetail

import com.calberio.sdk.result.Event
import com.`is`.android.data.zone.TodZoneInfo

internal class TodDetailViewModelFetchTodZoneFromLineIdClosure1x2(
    private val model: TodDetailViewModel
) : suspend (TodZoneInfo) -> Unit {
    override suspend operator fun invoke(info: TodZoneInfo) {
        model.todZoneInfo = info
        model._todZone.value = Event(info)
        // The polygon uses the zone's own coordinates, stroke colour and fill colour.
        model.drawPolygon(info.coordinates, info.strokeColor, info.fillColor)
    }
}
