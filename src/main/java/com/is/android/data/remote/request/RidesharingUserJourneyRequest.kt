/*
 * Ridesharing journey request linking an ad id to origin and destination, each given as a FromTo
 * id wrapper.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * All arguments are optional; modes is a one-item RIDESHARING list unless another list or null is
 * passed.
 */
data class RidesharingUserJourneyRequest (@SerializedName("rideSharingAdId")
                                          var rideSharingAdId: String? = null,
                                          @SerializedName("from")
                                          var from: FromTo? = null,
                                          @SerializedName("to")
                                          var to: FromTo? = null,
                                          @SerializedName("modes")
    val modes: List<String>? = listOf("RIDESHARING")
)
