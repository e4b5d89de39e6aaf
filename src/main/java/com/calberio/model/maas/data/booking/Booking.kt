package com.calberio.model.maas.data.booking

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.maas.data.Price
import java.util.Date

/**
 * data class to store booking information
 *
 * @param endDate booking end time
 * @param  id booking id
 * @param  reference booking reference id
 * @param  mode booking mode
 * @param  brand booking operator
 * @param  startDate booking start time
 * @param  driverName Name of the booking provider's driver
 * @param  vehicle Provider's vehicle
 * @param  status Reservation status
 * @param  tripStatus Trip status
 * @param  typeActions actions allowed for the booking
 * @param  startAddress Departure address
 * @param  endAddress Arrival address
 * @param  startPosition Departure position
 * @param  endPosition Arrival position
 * @param  shapes Trip shapes
 * @param  price [Price] booking price
 * @param  profile User profile at booking creation
 * @param  sourceOfPayment Booking payment source
 * @param  paymentMeans [PaymentMeans] means of payment at booking creation
 * @param  paymentBy [Payment] form of payment
 *
 */
data class Booking(
    val endDate: Date?,
    val id: String,
    val reference: String?,
    val mode: String,
    val brand: AppNetwork.Operator,
    val startDate: Date,
    val driverName: String?,
    val vehicle: Vehicle?,
    val status: Status,
    val tripStatus: TripStatus?,
    val typeActions: List<Action>,
    val startAddress: String?,
    val endAddress: String?,
    val startPosition: LatLng?,
    val endPosition: LatLng?,
    val shapes: List<String>,
    val price: Price?,

    val profile: String?,
    val sourceOfPayment: String?,
    val paymentMeans: PaymentMeans?,
    val paymentBy: Payment?


) {

    /** Label and description of the booking tips that a station's elevator information shows. */
    var label: String? = null
    var desc: String? = null

    /**
     * Booking lifecycle as reported for the reservation; ONGOING and PAUSED are both in-progress
     * states, distinct from the driver-side TripStatus.
     */
    enum class Status {
        REQUESTED,
        ONGOING,
        PAUSED,
        CONFIRMED,
        PAST,
        CANCELED
    }

    /**
     * Who collects the payment: CALBERIO when paid through the app, PROVIDER when the
     * operator charges directly.
     */
    enum class Payment {
        CALBERIO,
        PROVIDER
    }

    /**
     * Progress of the ride itself, separate from Status; it is nullable on Booking, so a booking
     * may carry no trip status at all.
     */
    enum class TripStatus {
        DRIVER_COMING,
        DRIVER_AT_PICK_UP,
        CLIENT_ON_BOARD,
        FINISHED,
        CANCELED
    }

    /**
     * Every field is nullable, so a vehicle may come with only some details, such as a plate
     * without a position.
     */
    data class Vehicle(
        val category: String?,
        val engineType: String?,
        val brand: String?,
        val id: String?,
        val name: String?,
        val model: String?,
        val plate: String?,
        val position: LatLng?,

    )

    /**
     * data class to store booking paymentMeans information
     *
     * @param sourceOfPayment List of sourceOfPayment
     * @param amount sourceOfPayment amount
     * @param currencyCode sourceOfPayment currencyCode
     *
     */
    data class PaymentMeans(
        val sourceOfPayment: List<String>,
        val amount: Int,
        val currencyCode: String,
    )


}
