/*
 * Holds an optional operator id; @Parcelize generates its Parcel code.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.scooter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScooterInfo(val operatorId: String? = null) : Parcelable
