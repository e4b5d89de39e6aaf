/*
 * Maps JourneyItem to and from RecentJourneyDb rows, copying every stored field unchanged.
 */
@file:JvmName("RecentJourneyDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

fun JourneyItem.toRecentJourneyDb() =
    RecentJourneyDb(
        uuid = uuid,
        journey = journey,
        fromPoi = fromPoi,
        toPoi = toPoi,
        departureDate = departureDate,
        arrivalDate = arrivalDate
    )

/**
 * No type is stored, so items read from this table are always tagged RECENT, whatever type they
 * had when saved.
 */
fun RecentJourneyDb.toJourneyItem() =
    JourneyItem(
        uuid = uuid,
        journey = journey,
        type = JourneyType.RECENT,
        fromPoi = fromPoi,
        toPoi = toPoi,
        departureDate = departureDate,
        arrivalDate = arrivalDate
    )
