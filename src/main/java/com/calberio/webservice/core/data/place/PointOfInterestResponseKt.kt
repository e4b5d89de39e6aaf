/*
 * Turns a parsed point-of-interest response into the app's Place.PointOfInterest model. Required
 * fields are checked with non-null assertions, and optional text gets fallback values. The same
 * name, coordinates and id are then reused to build the Poi passed to the action mapping.
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.webservice.core.data.toPlaceTypeAction

/**
 * Throws NullPointerException if id, either coordinate, the subcategory's id or its category's id
 * is null. Once these are asserted, Kotlin smart-casts coordinates and subCategory as non-null, so
 * later uses need no checks. For the name, a null name with category label "Parking" gives
 * "Parking", and if both are null the name is an empty string. The Poi id prefers gisTypeId over
 * id.
 */
fun PointOfInterestResponse.toPointOfInterest() =
    Place.PointOfInterest(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(
            coordinates?.lat!!,
            coordinates.lon!!
        ),
        distance = distance,
        name = name ?: subCategory?.category?.label ?: "",
        description = description,
        brandId = operatorId,
        category = Place.PointOfInterest.Category(
            PointOfInterestSubCategory.fromString(subCategory?.category?.id!!),
            subCategory.category.label
        ),
        subCategory = Place.PointOfInterest.Category(
            PointOfInterestSubCategory.fromString(subCategory.id!!),
            subCategory.label
        ),
        city = city ?: "",
        address = address ?: "",
        // Built last so the null checks above already hold for the poi fields
        typeActions = actions.toPlaceTypeAction(
            id,
            null,
            poi = Poi(
                name = name ?: subCategory.category.label ?: "",
                latLng = LatLng(coordinates.lat, coordinates.lon),
                id = gisTypeId ?: id
            ),
            taggingInfo = TaggingInfo(isFreeFloatingVehicle = false)
        )
    )
