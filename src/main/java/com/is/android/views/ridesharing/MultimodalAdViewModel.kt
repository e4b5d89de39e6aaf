/*
 * Restores a journey list and a selected journey from saved state, or replaces both by parsing a
 * journeys JSON string.
 */
package com.`is`.android.views.ridesharing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.trip.Journey
import com.calberio.sdktagmanager.SDKTagManager

class MultimodalAdViewModel(handle: SavedStateHandle, val sdkTagManager: SDKTagManager) : ViewModel() {

    var journeys = handle.get<List<Journey>>("intent_ad_journeys")
    var journey = handle.get<Journey?>("intent_ad_journey")

    fun init(journeysString: String, journeyIndex: Int) {
        val reponse =
            Gson().fromJson<JourneysReponse>(journeysString, JourneysReponse::class.java)
        this.journeys = reponse?.journeys
        // journeyIndex must be inside the parsed list, or get throws; a null response leaves both
        // fields null.
        this.journey = reponse?.journeys?.get(journeyIndex)

    }

}
