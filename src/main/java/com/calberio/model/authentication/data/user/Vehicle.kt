/*
 * Holds a vehicle's id, optional image URL and descriptive fields, and seat count.
 */
package com.calberio.model.authentication.data.user

data class Vehicle(
    val id: Long,
    val imageUrl: String?,
    val brand: String?,
    val make: String?,
    val color: String?,
    val nbSeats: Int
)
