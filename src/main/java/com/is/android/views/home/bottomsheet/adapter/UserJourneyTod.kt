/*
 * Holds one trip for display as a card in the home bottom-sheet list, with its departure and
 * arrival windows, endpoints, steps, vehicle, contact phone and status. The list matches rows by
 * id alone and compares their content through data-class equality over every constructor field, so
 * a change to any field shows as changed content.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.lifecycle.MediatorLiveData
import com.calberio.core.feature.home.HomeItem
import com.`is`.android.data.userjourney.model.EarlyPickupAvailability
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.data.userjourney.model.TripKind
import com.`is`.android.data.userjourney.model.TripStatus
import com.`is`.android.data.userjourney.model.UserJourneyResponse

data class UserJourneyTod(
    val id: String,
    val date: String,
    val departure: String?,
    val arrival: String?,
    val earliestDeparture: String,
    val latestDeparture: String,
    val earliestArrival: String,
    val latestArrival: String,
    val fromAddress: String?,
    val toAddress: String?,
    val tripKind: TripKind,
    val from: UserJourneyResponse.From,
    val to: UserJourneyResponse.To,
    val steps: List<UserJourneyResponse.Step>,
    val order: Int,
    val vehicle : UserJourneyResponse.Vehicle?,
    val contactPhone: String?,
    val status: TripStatus,
    val earlyPickupAvailability: EarlyPickupAvailability,
    val liveService: MediatorLiveData<LiveService?> = MediatorLiveData(),


    override val cardOptions: CardOptions? = null
) : HomeItem(), HomeItem.Card {
    override fun isTheSameAs(newItem: HomeItem): Boolean {
        // A status update on a trip whose id is unchanged still counts as the same row.
        return newItem is UserJourneyTod && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        // The generated equals also compares the liveService holder, which LiveData checks by
        // reference.
        return newItem is UserJourneyTod && this == newItem
    }

    fun isNotCancelled() : Boolean {
       return when (status) {
            // These five statuses return false, and any other status returns true.
            TripStatus.CANCELED,
            TripStatus.CANCELPENDING,
            TripStatus.CANCELLEDWITHPENALTY,
            TripStatus.CANCELLEDBYPTO,
            TripStatus.LATECANCELLATION ->  false
            else -> true
        }
    }
}
