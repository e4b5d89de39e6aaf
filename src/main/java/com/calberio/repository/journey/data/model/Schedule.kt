/*
 * One departure entry in which every field may be null, with realTime read by realTimeStatus().
 */
package com.calberio.repository.journey.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class Schedule(
    val departureDateTime: Date? = null,
    val departureWait: Int? = null,
    val realTime: String? = null,
    val info: String? = null,
    val vehicleName: String? = null,
    val routeDisplay: String? = null,
    val platformLane: String? = null
) : Parcelable
