/*
 * Converts between the shared JourneyItem model and FavoriteJourneyDb rows by copying the uuid,
 * journey text, endpoints and dates field for field.
 */
@file:JvmName("FavoriteJourneyDbKt")

package com.calberio.repository.journey.data.dao

import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType

fun JourneyItem.toFavoriteJourneyDb() =
    FavoriteJourneyDb(
        uuid = uuid,
        journey = journey,
        fromPoi = fromPoi,
        toPoi = toPoi,
        departureDate = departureDate,
        arrivalDate = arrivalDate
    )

/**
 * The row has no type column, so every item read back from this table is tagged FAVORITE.
 */
fun FavoriteJourneyDb.toJourneyItem() =
    JourneyItem(
        uuid = uuid,
        journey = journey,
        type = JourneyType.FAVORITE,
        fromPoi = fromPoi,
        toPoi = toPoi,
        departureDate = departureDate,
        arrivalDate = arrivalDate
    )
