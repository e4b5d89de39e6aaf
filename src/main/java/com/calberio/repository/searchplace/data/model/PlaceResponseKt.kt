/*
 * Turns a place search response into the app's SearchPlace model. toPlace picks the first
 * populated kind of place in a fixed order and copies its name, coordinates, city and operator
 * brand. It calls convertAddressType to choose the category of an address result and parseModes to
 * turn mode strings into Modes values. Most required fields are unwrapped with !!, so a response
 * lacking an id, name or coordinates throws NullPointerException instead of yielding a partial
 * place. The caller supplies the brands map, keyed by operator id.
 */
package com.calberio.repository.searchplace.data.model

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.webservice.core.data.place.AddressResponse
import java.util.Locale

/**
 * Matching ignores case by lowercasing with the default locale, so "Stop_Area" becomes "stop_area"
 * and maps to STOPAREA, and both "tourism" and "poi" give SITE; a null type or an unlisted one
 * such as "street" falls through to ADDRESS.
 */
fun convertAddressType(address: AddressResponse): SearchPlace.PlaceType {
    return when (address.type?.lowercase(Locale.getDefault())) {
        "tourism" -> SearchPlace.PlaceType.SITE
        "municipality", "administrative_region", "city" -> SearchPlace.PlaceType.CITY
        "poi", "site" -> SearchPlace.PlaceType.SITE
        "stoparea", "stop_area" -> SearchPlace.PlaceType.STOPAREA
        "stopplace" -> SearchPlace.PlaceType.STOPPLACE
        else -> SearchPlace.PlaceType.ADDRESS
    }
}

// Modes that fail to parse are logged and skipped
private fun List<String>.parseModes(): List<Modes> = mapNotNull {
    // A mode is dropped both when fromEnumNullable returns null and when it throws, so the result
    // can be shorter than the input, and an empty input gives an empty list.
    try {
        Modes.fromEnumNullable(it)
    } catch (e: Exception) {
        Timber.parser(String::class.simpleName ?: "Unknown", it, e)
        null
    }
}

/**
 * A null receiver throws NullPointerException. Branches are tried in the order written and only
 * the first non-null sub-object is used, so a response carrying both an address and a park becomes
 * an address place. Each brand is a lookup by the sub-object's operatorId and is null when the map
 * has no such key. A response with none of the sub-objects throws a plain Exception.
 */
fun PlaceResponse?.toPlace(brands: Map<String, AppNetwork.Operator>): SearchPlace {
    return (this ?: throw NullPointerException("Place could not be converted because it is null")).run {
        when {
            stopArea != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = stopArea.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.STOPAREA,
                    city = stopArea.city,
                    latLng = LatLng(stopArea.lat!!, stopArea.lon!!),
                    postalCode = stopArea.postalCode,
                    modes = stopArea.modes.parseModes(),
                    brand = brands[stopArea.operatorId],
                )
            }

            // The type comes from the address itself, upper-cased, and falls back to the
            // response's type only when the address has none; an address typed "poi" gives type
            // "POI" and place SITE. Unlike the other kinds, brand is always null here.
            address != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = address.name!!,
                    type = address.type?.uppercase(Locale.getDefault()) ?: type!!,
                    place = convertAddressType(address),
                    city = address.city,
                    latLng = LatLng(address.lat!!, address.lon!!),
                    postalCode = address.postCode,
                    modes = address.modes.parseModes(),
                    brand = null,
                )
            }

            // Park, park-and-ride, ride-sharing, point-of-sale and bike-sharing places pass no
            // postal code and an empty modes list.
            park != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = park.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.PARK,
                    city = park.city,
                    latLng = LatLng(park.lat!!, park.lon!!),
                    modes = emptyList(),
                    brand = brands[park.operatorId],
                )
            }

            parkAndRide != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = parkAndRide.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.PARKANDRIDE,
                    city = parkAndRide.city,
                    latLng = LatLng(parkAndRide.lat!!, parkAndRide.lon!!),
                    modes = emptyList(),
                    brand = brands[parkAndRide.operatorId],
                )
            }

            // The city is read from the station's nested address, which must be present even
            // though only its city is used.
            rideSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = rideSharingStation.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.RIDESHARINGPARK,
                    city = rideSharingStation.address!!.city,
                    latLng = LatLng(rideSharingStation.lat!!, rideSharingStation.lon!!),
                    modes = emptyList(),
                    brand = brands[rideSharingStation.operatorId],
                )
            }

            // As with bike-sharing stations, the city is left null rather than read from the
            // response.
            pointOfSale != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = pointOfSale.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.POINTOFSALE,
                    city = null,
                    latLng = LatLng(pointOfSale.lat!!, pointOfSale.lon!!),
                    modes = emptyList(),
                    brand = brands[pointOfSale.operatorId],
                )
            }

            // Unlike other kinds, coordinates and subCategory id are both mandatory here; a
            // missing coordinates object throws through lat!!.
            pointOfInterest != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = pointOfInterest.name!!,
                    city = pointOfInterest.city,
                    type = type!!,
                    place = SearchPlace.PlaceType.POINTOFINTEREST,
                    latLng = LatLng(pointOfInterest.coordinates?.lat!!, pointOfInterest.coordinates?.lon!!),
                    modes = emptyList(),
                    brand = brands[pointOfInterest.operatorId],
                    subCategoryId = pointOfInterest.subCategory!!.id!!
                )
            }

            bikeSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = bikeSharingStation.name!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.BIKESHARINGSTATION,
                    city = null,
                    latLng = LatLng(bikeSharingStation.lat!!, bikeSharingStation.lon!!),
                    modes = emptyList(),
                    brand = brands[bikeSharingStation.operatorId],
                )
            }

            else -> {
                throw Exception("Could not get the place item")
            }
        }
    }
}
