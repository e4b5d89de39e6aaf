package com.`is`.android.data.ridesharing

/**
 * A list of ridesharing ads with a timestamp and an optional count.
 */
data class RidesharingAds(
    val timestamp: String,
    val adCount: Int?,
    val ridesharingads: List<RidesharingAd> = emptyList()
)
