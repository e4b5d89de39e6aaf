package com.calberio.repository.searchplace.data.model

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.webservice.core.data.place.AddressResponse
import java.util.Locale

/**
 * Case-insensitive match on the address type; a null or unlisted type becomes ADDRESS, and both
 * "tourism" and "poi"/"site" map to SITE.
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
    // A null result from fromEnumNullable is dropped silently; only thrown exceptions are logged.
    try {
        Modes.fromEnumNullable(it)
    } catch (e: Exception) {
        Timber.parser(String::class.simpleName ?: "Unknown", it, e)
        null
    }
}

/**
 * The first non-null kind in this order wins, so a response carrying both stopArea and address
 * becomes a STOPAREA. A null receiver, any null required field (each !!) or no populated kind all
 * throw rather than returning a partial place.
 */
fun PlaceResponse?.toPlace(brands: Map<String, AppNetwork.Operator>): SearchPlace {
    return (this ?: throw NullPointerException("Place could not be converted because it is null")).run {
        when {
            stopArea != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = stopArea.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.STOPAREA,
                    city = stopArea.city,
                    coordinates = LatLng(stopArea.lat!!, stopArea.lon!!),
                    zipCode = stopArea.postalCode,
                    modes = stopArea.modes.parseModes(),
                    operator = brands[stopArea.operatorId],
                )
            }

            // Suggestion type is the address's own type upper-cased, e.g. "poi" gives "POI"; the
            // top-level type is needed only when that is null. Addresses never carry an operator.
            address != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = address.name!!,
                    suggestionType = address.type?.uppercase(Locale.getDefault()) ?: type!!,
                    placeType = convertAddressType(address),
                    city = address.city,
                    coordinates = LatLng(address.lat!!, address.lon!!),
                    zipCode = address.postCode,
                    modes = address.modes.parseModes(),
                    operator = null,
                )
            }

            park != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = park.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.PARK,
                    city = park.city,
                    coordinates = LatLng(park.lat!!, park.lon!!),
                    modes = emptyList(),
                    operator = brands[park.operatorId],
                )
            }

            parkAndRide != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = parkAndRide.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.PARKANDRIDE,
                    city = parkAndRide.city,
                    coordinates = LatLng(parkAndRide.lat!!, parkAndRide.lon!!),
                    modes = emptyList(),
                    operator = brands[parkAndRide.operatorId],
                )
            }

            // City comes from the nested address, which must be present or this throws.
            rideSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = rideSharingStation.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.RIDESHARINGPARK,
                    city = rideSharingStation.address!!.city,
                    coordinates = LatLng(rideSharingStation.lat!!, rideSharingStation.lon!!),
                    modes = emptyList(),
                    operator = brands[rideSharingStation.operatorId],
                )
            }

            // Points of sale and bike-sharing stations get no city.
            pointOfSale != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = pointOfSale.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.POINTOFSALE,
                    city = null,
                    coordinates = LatLng(pointOfSale.lat!!, pointOfSale.lon!!),
                    modes = emptyList(),
                    operator = brands[pointOfSale.operatorId],
                )
            }

            // Unlike other kinds, city, coordinates and subCategory id are all mandatory here; a
            // missing coordinates object throws through lat!!.
            pointOfInterest != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = pointOfInterest.name!!,
                    city = pointOfInterest.city!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.POINTOFINTEREST,
                    coordinates = LatLng(pointOfInterest.coordinates?.lat!!, pointOfInterest.coordinates?.lon!!),
                    modes = emptyList(),
                    operator = brands[pointOfInterest.operatorId],
                    poiCategoryKey = pointOfInterest.subCategory!!.id!!
                )
            }

            bikeSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    gisTypeId = gisTypeId,
                    name = bikeSharingStation.name!!,
                    suggestionType = type!!,
                    placeType = SearchPlace.PlaceType.BIKESHARINGSTATION,
                    city = null,
                    coordinates = LatLng(bikeSharingStation.lat!!, bikeSharingStation.lon!!),
                    modes = emptyList(),
                    operator = brands[bikeSharingStation.operatorId],
                )
            }

            else -> {
                // Reached when every known kind is null; the response cannot be converted.
                throw Exception("Could not get the place item")
            }
        }
    }
}
