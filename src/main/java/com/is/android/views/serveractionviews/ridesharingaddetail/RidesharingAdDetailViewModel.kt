/*
 * Holds the ridesharing ads for the fragment; list, fetchRidesharingAds and getHeaderView all come
 * from the injected RidesharingAdDetailInterface through delegation.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.lifecycle.ViewModel
import com.calberio.core.feature.maas.RidesharingAdDetailInterface

class RidesharingAdDetailViewModel(
    ridesharingInterface: RidesharingAdDetailInterface
) : ViewModel(), RidesharingAdDetailInterface by ridesharingInterface {

    fun getRidesharingAds() {
        val ads = fetchRidesharingAds()
        list.value = ads
    }
}
