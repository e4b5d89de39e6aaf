/*
 * Converts webservice action responses into the app's Action models. toPlaceTypeAction picks an
 * Action.Type from each response's elementType and calls toAction. toAction resolves labelKey
 * through getActionLabelRes, then switches on actionType to build the matching Action subclass.
 * Ids, POIs and other context come from the caller's parameters, not from the response. BuyTicket
 * responses go through the private product helpers, chosen by how many products carry a
 * subNetworkId, and toBuyAllTickets merges the products of several responses into one BuyTickets
 * action.
 */
package com.calberio.webservice.core.data

import androidx.annotation.StringRes
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.R

/**
 * Builds one Action from this response. actionType, enabled, labelKey, products, phoneNumber,
 * mobileLink, uri and internalLink are read from the receiver; every other value comes from the
 * parameters. Most parameters matter only to a few branches: stopArea only to
 * OpenTimeTablesAction, destinationPoi only to SpecifyRideHailingAddress, and linkParameters only
 * to LinkProvider. It returns null for an unrecognised actionType. It throws when a required
 * parameter is missing, or when the label is unknown and allowIgnoringLabel is false.
 */
fun ActionResponse.toAction(
    type: Action.Type,
    parentId: String? = null,
    id: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    destinationPoi: Poi? = null,
    date: String? = null,
    taggingInfo: TaggingInfo? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
    linkParameters: LinkParameters? = null,
    allowIgnoringLabel: Boolean = false
): Action? {
    // getActionLabelRes returns null for a null or unmapped key, so labelRes being null is the
    // "unknown label" case tested below.
    val labelRes = getActionLabelRes(labelKey)
    // An unknown label fails unless allowIgnoringLabel is set
    return if (allowIgnoringLabel || labelRes != null) {
        // With allowIgnoringLabel set and an unknown key, the action is built with 0 as its label
        // resource id.
        val labelResId = labelRes ?: 0
        // In every branch a null enabled becomes false. Each `!!` on a parameter throws
        // NullPointerException when the caller did not supply that value. For example,
        // "GoToLocationAction" with poi = null throws instead of returning null. toPlaceTypeAction
        // catches that exception and skips the entry.
        when (actionType) {
            "GoToLocationAction" -> Action.Core.GoToLocation(
                type,
                enabled ?: false,
                labelResId,
                poi = poi!!,
                taggingInfo = taggingInfo
            )

            "GoFromLocationAction" -> Action.Core.GoFromLocation(
                type,
                enabled ?: false,
                labelResId,
                poi = poi!!,
                taggingInfo = taggingInfo
            )

            "BuyTicket" -> run {
                // Products without a subNetworkId are not counted, so this size alone decides
                // which of the three BuyTicket shapes is built.
                val productSize =
                    products.count { it.subNetworkId != null }
                when {
                    // No product has a subNetworkId, so a plain BuyTicket is built and no product
                    // data is used.
                    productSize == 0 -> Action.Core.BuyTicket(type, enabled ?: false, labelResId)

                    // With exactly one product carrying a subNetworkId, a full origin/destination
                    // ticket is preferred. Example: a product with subNetworkId "s1" but no
                    // arrivalName makes toBuyTicketOD return null, so the fallback builds
                    // BuyTicketWithFilter with the list ["s1"]. Two or more such products go to
                    // toBuyTickets, which is non-null here because at least one subNetworkId
                    // exists.
                    productSize == 1 -> products.toBuyTicketOD(
                        type,
                        enabled ?: false,
                        labelResId
                    ) ?: products.toBuyTicketWithFilter(
                        type,
                        enabled ?: false,
                        labelResId

                    )

                    else -> products.toBuyTickets(type, enabled ?: false, labelResId)
                }
            }

            "LinkProvider" -> run {
                // All four values stay null when the caller passes no linkParameters; only brandId
                // is required for LinkProvider.
                val authUrl = linkParameters?.authUrl
                val redirectUrl = linkParameters?.redirectUrl
                val authFlow = linkParameters?.authFlow
                val authScheme = linkParameters?.authScheme
                Action.Maas.LinkProvider(
                    type,
                    enabled ?: false,
                    labelResId,
                    brandId = brandId!!,
                    authUrl = authUrl,
                    redirectUrl = redirectUrl,
                    authFlow = authFlow,
                    authScheme = authScheme
                )
            }

            "UnlinkProvider" -> Action.Maas.UnlinkProvider(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!
            )

            "CarSharingFormAction" -> Action.Maas.CarSharingForm(
                type,
                enabled ?: false,
                labelResId,
                poi,
                taggingInfo
            )

            "ActivateProvider" -> Action.Maas.ActivateProvider(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!
            )

            "BookThisCarAction" -> Action.Maas.BookThisCar(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!,
                vehicleId = id!!,
                stationId = parentId,
                poi = poi,
                taggingInfo = taggingInfo
            )

            "RideSharingFormAction" -> Action.Maas.RideSharingForm(
                labelResId,
                type,
                enabled ?: false,
                null,
                null,
                null
            )

            "SearchRideSharingTripAction" -> Action.Core.GoToLocation(
                type, enabled ?: false, labelResId, poi!!, taggingInfo
            )

            "CreateRideSharingTripAction" -> Action.RideSharing.CreateTrip(
                type, enabled ?: false, labelResId, parentId!!, poi!!
            )

            "BookRideSharingTripAction" -> Action.RideSharing.BookTrip(
                type, enabled ?: false, labelResId, ridesharingAdId = poi?.id!!, placeFromId = parentId!!, placeToId = id!!
            )

            "ShowRideSharingTripAction" -> Action.RideSharing.ShowTrip(
                type, enabled ?: false, labelResId, ridesharingAdId = poi?.id!!, placeFromId = parentId!!, placeToId = id!!
            )

            "UnlockQrCodeAction" -> Action.Maas.UsageWithQrCode(
                type, enabled ?: false, labelResId, taggingInfo = taggingInfo, poi = poi
            )

            "RideHailingFormAction" -> Action.Maas.RideHailingForm(
                labelResId, type = type, enabled = enabled ?: false, from = null, to = null, date = null
            )

            "SelectSchedulesAction" -> Action.Core.SelectSchedules(type, enabled ?: false, labelResId)

            "OpenTimeTablesAction" -> Action.Core.OpenTimeSheets(
                type, enabled ?: false, labelResId, stopArea!!
            )

            "CancelBookingAction" -> Action.Maas.CancelBooking(
                type, enabled ?: false, labelResId, brandId = brandId!!, bookingId = id!!
            )

            "Call" -> Action.Core.ContactMsp(
                type, enabled ?: false, labelResId, phoneNumber
            )

            "WebViewDisplayAction" -> Action.Core.WebViewDisplay(
                type, enabled ?: false, labelResId, mobileLink?.android ?: uri!!
            )

            "SpecifyRideHailingAddress" -> Action.Maas.SpecifyRidehailingAddress(
                type, enabled ?: false, labelResId, brandId = brandId, startPoi = poi, endPoi = destinationPoi, date = date
            )

            "WebExternalDisplayAction" -> {
                // Only an explicit true selects the deeplink; a null or false internalLink falls
                // through to the external display. The deeplink has no uri fallback, so it needs
                // mobileLink.android.
                if (internalLink == true) {
                    Action.Core.Deeplink(
                        type, enabled ?: false, labelResId, mobileLink?.android!!
                    )
                } else {
                    // The Android mobile link is preferred, and uri is used only when it is
                    // absent. If both are null, the `!!` throws.
                    Action.Core.WebExternalDisplay(
                        type,
                        enabled ?: false,
                        labelResId,
                        mobileLink?.android ?: uri!!,
                        taggingInfo,
                        brandId
                    )
                }
            }

            "VelibFormAction" -> Action.Idfm.VelibPurchase(
                type, enabled ?: false, labelResId, brandId = brandId!!
            )

            "DownloadInvoice" -> Action.Maas.DownloadInvoice(
                type, enabled ?: false, labelResId, brandId = brandId!!, bookingId = id!!
            )

            "ChargingStationDetailedViewAction" -> Action.Core.ChargingStationDetailedView(
                type, enabled ?: false, labelResId, placeId = parentId!!, poi = poi, date = date
            )

            "BikeStationDetailedViewAction" -> Action.Core.BikeStationDetailedView(
                type, enabled ?: false, labelResId, placeId = parentId!!, brandId = brandId!!, poi = poi, taggingInfo = taggingInfo
            )

            "CarStationDetailedViewAction" -> Action.Core.CarStationDetailedView(
                type, enabled ?: false, labelResId, placeId = parentId!!, brandId = brandId!!, poi = poi, date = date, taggingInfo = taggingInfo
            )

            "KickscooterStationDetailedView" -> Action.Core.KickScooterStationDetailedView(
                type, enabled ?: false, labelResId, placeId = parentId!!, brandId = brandId!!, poi = poi, taggingInfo = taggingInfo
            )

            "CarSharingMapAction" -> Action.Core.CarSharingStationMapDetailedView(
                type, enabled ?: false, labelResId, placeId = parentId!!, brandId = brandId!!, poi = poi, date = date, taggingInfo = taggingInfo
            )

            "MaasLockWithCodeWebserviceAction" -> Action.Maas.LockWithCodeWebservice(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!
            )

            "MaasUsageWithCodeWebserviceAction" -> Action.Maas.UsageWithCodeWebservice(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!
            )

            "MaasLockWebserviceAction" -> Action.Maas.LockWebservice(
                type,
                enabled ?: false,
                labelResId,
                vehicleId = id!!,
                brandId = brandId!!
            )

            "MaasUsageWebserviceAction" -> Action.Maas.UsageWebservice(
                type,
                enabled ?: false,
                labelResId,
                vehicleId = id!!,
                brandId = brandId!!,
                poi = poi,
                taggingInfo = taggingInfo
            )

            "MaasReturnWithCodeWebserviceAction" -> Action.Maas.ReturnWithCodeWebservice(
                type,
                enabled ?: false,
                labelResId,
                brandId = brandId!!
            )

            "MaasReturnWebserviceAction" -> Action.Maas.ReturnWebservice(
                type,
                enabled ?: false,
                labelResId,
                id = id!!,
                brandId = brandId!!
            )

            else -> {
                // This exception does not crash the app, it's just for logging
                Timber.parser(
                    actionType ?: "Action",
                    this,
                    Exception().fillInStackTrace()
                )
                // An unrecognised actionType yields null after being reported, so mapNotNull
                // callers drop it.
                null
            }
        }
    } else {
        // This branch is reached only when the label is unknown and ignoring is off. labelRes is
        // null here, so the assertion throws NullPointerException and the null below is never
        // returned. toPlaceTypeAction catches the exception and logs the response.
        labelRes!!
        null
    }
}

/**
 * Merge the distinct products of every BuyTicket action into a single BuyTickets action,
 * or null if there is no product
 */
fun List<ActionResponse>.toBuyAllTickets(): Action.Core.BuyTickets? {
    // Products from every BuyTicket response are pooled, and duplicates are removed by their
    // equals. Two responses sharing the same product therefore contribute it once.
    val products = filter { it.actionType == "BuyTicket" }
        .flatMap { it.products }.distinct()
    // Built as a PRIMARY, enabled action with -1 as its label resource id. It is computed even for
    // an empty list, but the result is discarded in that case. It can also be null when products
    // exist but none has a subNetworkId.
    val action = products.toBuyTickets(Action.Type.PRIMARY, true, -1)
    return if (products.isEmpty()) null else action
}

/**
 * Create a BuyTickets action from the products having a subNetworkId, with departure and arrival
 * when all of them are provided, otherwise with the subNetworkId only.
 * Returns null if no product has a subNetworkId
 */
private fun List<ActionResponse.Product>.toBuyTickets(
    type: Action.Type,
    enabled: Boolean,
    label: Int
): Action.Core.BuyTickets? {
    // Collects products whose origin and destination are complete; each becomes an OD entry.
    val tickets = mutableListOf<Action.Core.BuyTickets.OD>()
    // Collects the subNetworkIds of products lacking any origin or destination field.
    val ticketsWithoutOD = mutableListOf<String>()

    this.forEach {
        // Products without a subNetworkId are skipped entirely and land in neither list.
        it.subNetworkId?.let { subNetworkId ->
            val departureId = it.departureId
            val departureName = it.departureName
            val arrivalId = it.arrivalId
            val arrivalName = it.arrivalName
            // All four fields must be non-null for an OD entry. Example: subNetworkId "s2" with
            // departureId, departureName and arrivalId set but no arrivalName goes to
            // ticketsWithoutOD as "s2".
            if (departureId != null && departureName != null && arrivalId != null && arrivalName != null) {
                tickets.add(
                    Action.Core.BuyTickets.OD(
                        subnetwork = subNetworkId,
                        originId = departureId,
                        originName = departureName,
                        destinationId = arrivalId,
                        destinationName = arrivalName
                    )
                )
            } else {
                ticketsWithoutOD.add(subNetworkId)
            }
        }
    }
    // Both lists are empty only when no product had a subNetworkId, which is the documented null
    // case.
    return if (tickets.isEmpty() && ticketsWithoutOD.isEmpty()) {
        null
    } else {
        Action.Core.BuyTickets(type, enabled, label, tickets, ticketsWithoutOD)
    }
}

/**
 * Returns a single origin/destination ticket from the first fully described product, or null if
 * there is none.
 */
private fun List<ActionResponse.Product>.toBuyTicketOD(
    type: Action.Type,
    enabled: Boolean,
    label: Int
): Action.Core.BuyTicketOD? {
    // The first match in list order wins, and later complete products are ignored. This predicate
    // guarantees that the `!!` assertions below cannot throw.
    val firstOD = firstOrNull {
        it.subNetworkId != null && it.arrivalId != null && it.arrivalName != null && it.departureId != null && it.departureName != null
    }
    return if (firstOD != null) {
        Action.Core.BuyTicketOD(
            type = type,
            enabled = enabled,
            labelRes = label,
            key = "subNetworkId",
            value = firstOD.subNetworkId!!,
            originId = firstOD.departureId!!,
            originName = firstOD.departureName!!,
            destinationId = firstOD.arrivalId!!,
            destinationName = firstOD.arrivalName!!
        )
    } else {
        null
    }
}

/**
 * Builds a filter action keyed by "subNetworkId" with every non-null subNetworkId, in list order.
 * Unlike the other helpers it never returns null, even for an empty list.
 */
private fun List<ActionResponse.Product>.toBuyTicketWithFilter(
    type: Action.Type,
    enabled: Boolean,
    label: Int
) = Action.Core.BuyTicketWithFilter(type, enabled, label, "subNetworkId", this.mapNotNull {
    // A product whose subNetworkId read throws is reported through Timber.parser and skipped, so
    // the remaining ids are still collected.
    try {
        it.subNetworkId
    } catch (e: Exception) {
        Timber.parser(
            ActionResponse.Product::class.simpleName ?: "Unknown", it, e
        )
        null
    }
})

/**
 * Maps a server label key to a string resource by exact, case-sensitive match; several keys are
 * lowercase. BUY_TICKET and BUY_TICKET_TP share one resource, as do SEE_CAR_STATION_DETAIL and
 * SEE_CAR_SHARING_STATION_VEHICLES. A null or unmapped key is printed to standard output and
 * yields null.
 */
@StringRes
fun getActionLabelRes(labelKey: String?): Int? =
    when (labelKey) {
        "CONTACT_MSP" -> R.string.action_contact_msp
        "UNLOCK_KICKSCOOTER" -> R.string.action_unlock_kickscooter
        "BUY_TICKET" -> R.string.action_buy_ticket
        "UNLOCK_QRCODE" -> R.string.action_unlock_with_qrcode
        "SEARCH" -> R.string.action_ridehailing_verifyaddress
        "CANCEL_BOOKING" -> R.string.action_cancel_booking
        "UNLINK" -> R.string.action_unlink_provider
        "SEE_KICKSCOOTER_STATION_DETAIL" -> R.string.action_see_kickscooter_station_detail
        "LOCK_CAR" -> R.string.action_lock_car
        "create_ridesharing_trip_to" -> R.string.action_create_ridesharing_trip_to
        "book_ridesharing_trip" -> R.string.action_book_ridesharing_trip
        "SEE_CAR_STATION_DETAIL" -> R.string.action_see_car_station_detail
        "GO_THERE" -> R.string.action_go_there
        "SHOW_CHARGING_STATION_DETAILS" -> R.string.action_show_charging_station_details
        "ACTIVATE" -> R.string.action_activate_provider
        "REGISTER_WEBSITE" -> R.string.action_register_website
        "GO_FROM_LOCATION" -> R.string.action_go_from
        "BOOK_THIS_CAR" -> R.string.action_book_this_car
        "SEE_VEHICLE" -> R.string.action_see_vehicle_details
        "DOWNLOAD_INVOICE" -> R.string.action_download_invoice
        "UNLOCK_CAR" -> R.string.action_unlock_car
        "OPEN_WEBSITE" -> R.string.action_open_website
        "SEE_CAR_SHARING_STATION_VEHICLES" -> R.string.action_see_car_station_detail
        "SEE_BIKE_STATION_DETAIL" -> R.string.action_see_bike_station_detail
        "CGU" -> R.string.action_cgu
        "CALL" -> R.string.action_call
        "LINK" -> R.string.action_link_provider
        "MORE_INFO" -> R.string.action_more_info
        "BUY_TICKET_TP" -> R.string.action_buy_ticket
        "SEE_VEHICLES" -> R.string.action_see_vehicles
        "BOOK_EXTERNAL" -> R.string.action_book_external
        "RENT_BIKE" -> R.string.action_rent_bike
        "search_ridesharing_trip_to" -> R.string.action_search_ridesharing_trip_to
        "MODIFY_FORM" -> R.string.action_modify_form
        "UNLOCK_BIKE" -> R.string.action_unlock_bike
        "ABOUT_MSP" -> R.string.action_about_msp
        "OPEN_EXTERNAL" -> R.string.action_open_external
        "RAISE_AN_ISSUE" -> R.string.action_raise_an_issue
        "OPEN_CARSHARING_FORM" -> R.string.action_open_carsharing_form
        "OPEN_TIME_SHEETS" -> R.string.action_open_time_sheets
        "RETURN_CAR" -> R.string.action_return_car
        "show_ridesharing_trip" -> R.string.action_show_ridesharing_trip

        else -> println("Unknown labelKey : $labelKey").run { null }
    }

/**
 * Map a list of ActionResponse to a list of Action
 * Only the ActionResponse whose elementType is INFO_ACTION, PRIMARY_ACTION or SECONDARY_ACTION
 * are kept, mapped to the matching Action.Type
 */
fun List<ActionResponse>.toPlaceTypeAction(
    parentId: String? = null,
    id: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    destinationPoi: Poi? = null,
    date: String? = null,
    taggingInfo: TaggingInfo? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
    linkParameters: LinkParameters? = null
) = mapNotNull {
    // allowIgnoringLabel is never passed here, so it keeps its false default and an unknown label
    // throws inside toAction.
    try {
        when (it.elementType) {
            // INFO_ACTION maps to TERTIARY. The same positional context is forwarded in all three
            // branches; only the Action.Type differs.
            Action.INFO_ACTION -> it.toAction(
                Action.Type.TERTIARY,
                parentId,
                id,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters
            )

            Action.PRIMARY_ACTION -> it.toAction(
                Action.Type.PRIMARY,
                parentId,
                id,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters
            )

            Action.SECONDARY_ACTION -> it.toAction(
                Action.Type.SECONDARY,
                parentId,
                id,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters
            )

            else -> null
        }
    } catch (e: Exception) {
        // Any exception from toAction, such as a missing required parameter or an unknown label,
        // drops only this response. The rest of the list is still mapped.
        Timber.parser(ActionResponse::class.simpleName ?: "Unknown", it, e)
        null
    }
}
