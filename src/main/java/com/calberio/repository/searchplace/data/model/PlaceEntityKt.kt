/*
 * Converts between cached place rows and SearchPlace models. Reading resolves the brand from an
 * operator map, and writing stamps the insert time.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace

fun PlaceEntity.toPlace(brands: kotlin.collections.Map<String, AppNetwork.Operator>): SearchPlace {

    // brand stays null when no operator in brands matches brandId.
    val brand: AppNetwork.Operator? = brands[this.brandId]

    // valueOf throws unless placeType exactly names a PlaceType constant. Only the whole modes
    // string is trimmed, so "a, b" splits into "a" and " b".
    return SearchPlace(
        id = id,
        gisTypeId = gisTypeId,
        brand = brand,
        type = type,
        place = SearchPlace.PlaceType.valueOf(placeType),
        name = name,
        city = city,
        postalCode = postalCode,
        latLng = latLng,
        subCategoryId = subCategoryId,
        modes = modes.trim().split(",").mapNotNull {modeString ->
            try {
                // mapNotNull drops pieces that come back null or throw, so one bad mode does not
                // fail the whole place.
                Modes.fromEnumNullable(modeString)
            } catch (exception: Exception) {
                Timber.parser(
                    String::class.simpleName ?: "Unknown",
                    modeString,
                    exception
                )
                null
            }
        }
    )
}

/**
 * insertedDate is the epoch milliseconds at the moment of conversion.
 */
fun SearchPlace.toPlaceDb(): PlaceEntity =
    PlaceEntity(
        id = id,
        gisTypeId = gisTypeId,
        name = name,
        city = city,
        postalCode = postalCode,
        latLng = latLng,
        type = type,
        placeType = place.toString(),
        brandId = brand?.id,
        insertedDate = System.currentTimeMillis(),
        modes = modes.joinToString(",") { mode -> mode.mode.toString() },
        subCategoryId = subCategoryId
    )
