/*
 * Wraps a journey with its type, trip shapes and results id as one parcelable value.
 */
package com.`is`.android.views.guiding

import android.os.Parcelable

import com.calberio.instantbase.model.trip.Journey
import com.`is`.android.domain.trip.TripShapeV2

import kotlinx.parcelize.Parcelize

/**
 * The parcel code is generated from the four constructor properties, and the two vars can still
 * change afterwards.
 */
@Parcelize
data class GuidingJourney(
    val journey: Journey,
    val journeyType: String?,
    var tripShapes: TripShapeV2?,
    var resultsId: String?
) : Parcelable
