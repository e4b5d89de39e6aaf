/*
 * Holds the ride sharing ad state for one journey and passes each ad operation to the repository.
 * Each operation launches a coroutine on the main dispatcher, returns its Job and turns the
 * repository's SUCCESS or FAILURE into a call to the matching callback. Both currentAd and ads
 * fall back to values read from journey until they are set, so journey should be assigned before
 * they are read.
 */
package com.`is`.android.views.ridesharing

import androidx.lifecycle.ViewModel
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.ridesharing.RideSharingAd
import com.calberio.instantbase.model.trip.Journey
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.CreateAdResponse
import com.`is`.android.data.ridesharing.RidesharingAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class AdViewModel(
    val repository: AdRepository,
    val sdkTagManager: SDKTagManager) : ViewModel() {

    var journey: Journey? = null

    var currentAd: RideSharingAd? = null
        get() {
            // A value set directly wins; otherwise the first ride sharing result's ad is used, or
            // null if there is no journey.
            return field ?: journey?.firstRideSharingAdResult?.ad
        }

    // Falls back to the journey's ads while no ads have been set
    var ads: List<RideSharingAd> = emptyList()
        get() {
            // Assigning an empty list is the same as never assigning one, so the journey's ads
            // come back.
            if (field.isEmpty()) {
                return journey?.rideSharingAds ?: emptyList()
            }
            return field
        }

    /**
     * Pickup and drop-off both come from the first ride sharing result of the journey.
     */
    fun getPickupStop(): Place? { return journey?.firstRideSharingAdResult?.pickupPlace }

    fun getDropOffStop(): Place? {
        return journey?.firstRideSharingAdResult?.dropoffPlace
    }

    fun addStepToExistingAd(
        adId: String,
        step: Place? = null,
        success: (() -> Unit),
        failure: (() -> Unit)
    ) = GlobalScope.launch(Dispatchers.Main) {
        // SUCCESS is matched by type and FAILURE as a single object, so SUCCESS can carry data.
        when (repository.addStepToExistingAd(adId, step)) {
            is AdRepository.Result.SUCCESS -> success()
            AdRepository.Result.FAILURE -> failure()
        }
    }


    fun remoteAds(
        adId: String,
        userId: Long,
        success: (RidesharingAds) -> Unit,
        failure: (() -> Unit)
    ) = GlobalScope.launch(Dispatchers.Main) {
        when (val result = repository.getRemoteAds(adId, userId)) {
            is AdRepository.Result.SUCCESS -> (result.data as? RidesharingAds)?.let { success(it) } ?: failure()
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun deleteAd(
        adId: String,
        success: ((Response<*>) -> Unit),
        failure: (() -> Unit)
    ) = GlobalScope.launch(Dispatchers.Main) {
        when (val result = repository.deleteAd(adId)) {
            is AdRepository.Result.SUCCESS -> success(result.data as Response<*>)
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun disableAd(
        adId: String,
        success: ((CreateAdResponse) -> Unit),
        failure: (() -> Unit)
    ) = GlobalScope.launch(Dispatchers.Main) {
        when (val result = repository.disableAd(adId, "X1")) {
            is AdRepository.Result.SUCCESS -> success(result.data as CreateAdResponse)
            AdRepository.Result.FAILURE -> failure()
        }
    }

    fun enableAd(
        adId: String,
        success: ((CreateAdResponse) -> Unit),
        failure: (() -> Unit)
    ) = GlobalScope.launch(Dispatchers.Main) {
        // Enabling uses the same repository call as disableAd; only the second argument differs.
        when (val result = repository.disableAd(adId, "X0")) {
            is AdRepository.Result.SUCCESS -> success(result.data as CreateAdResponse)
            AdRepository.Result.FAILURE -> failure()
        }
    }

}
