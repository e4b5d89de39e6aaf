/*
 * Converts between search places and Poi, looking brands up by id.
 */
package com.calberio.model.search.data

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi

/**
 * The Poi id takes gisTypeId when present, else id.
 */
fun SearchPlace.toPoi(): Poi = Poi(
    name = name,
    city = city,
    postalCode = postalCode,
    brandId = brand?.id,
    type = type,
    latLng = latLng,
    id = gisTypeId ?: id,
    modes = modes
)

/**
 * valueOf throws when type matches no PlaceType; a brandId missing from brands gives a null brand.
 */
fun Poi.toSearchPlace(brands: Map<String, AppNetwork.Operator>): SearchPlace = SearchPlace(
    id = id,
    name = name,
    city = city,
    postalCode = postalCode,
    type = type,
    place = SearchPlace.PlaceType.valueOf(type),
    latLng = latLng,
    gisTypeId = null,
    brand = brands[brandId],
    modes = modes
)
