/*
 * Immutable ride-sharing ad whose dates are plain strings. Only the first seven fields must be
 * given, since the rest have defaults.
 */
package com.calberio.model.maas.data

import com.calberio.model.core.data.action.Action

data class RidesharingAd(
    val id: Int,
    val name: String,
    val from: String,
    val to: String,
    val departureDate: String,
    val arrivalDate: String,
    val operatorId: String,
    val distance: Int? = null,
    val price: Double = 0.0,
    val actions: List<Action> = emptyList()
)
