/*
 * Declares the contract for a ridesharing ad detail screen: a synchronous fetch of ads, an
 * observable list of them, and a header View delivered as events by getHeaderView.
 */
package com.calberio.core.feature.maas

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.Event

import kotlinx.coroutines.CoroutineScope

/**
 * Name tag for the default implementation; the interface never reads it.
 */
const val RIDE_SHARING_AD_DETAIL_DEFAULT = "Ride_Sharing_Ad_Detail_Default"

interface RidesharingAdDetailInterface {
    fun fetchRidesharingAds(): List<RidesharingAdItem>
    val header: MutableLiveData<Event<View>>
    fun getHeaderView(inflater: LayoutInflater, coroutineScope: CoroutineScope): LiveData<Event<View>>

    val list: MutableLiveData<List<RidesharingAdItem>>
}
