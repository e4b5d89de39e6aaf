/*
 * Implements the ridesharing ad detail contract with no source of ads. Fetching always throws, and
 * the header call returns a LiveData that nothing in this class fills.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.RidesharingAdDetailInterface
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

internal class RidesharingAdDetailDefault : RidesharingAdDetailInterface {

    override val header = MutableLiveData<Event<View>>()
    override val list = MutableLiveData<List<RidesharingAdItem>>()

    override fun fetchRidesharingAds(): List<RidesharingAdItem> {
        // Callers must not fetch ads through this implementation, because every call raises
        // IllegalStateException.
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getHeaderView(inflater: LayoutInflater, coroutineScope: CoroutineScope): LiveData<Event<View>> {
        // The inflater and scope are ignored, and every call returns the same header instance.
        return header
    }
}
