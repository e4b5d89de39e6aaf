package com.`is`.android.data.schedules.model

/**
 * an Airport
 */
data class Airport(
    val id: String,
    val name: String,
    val lat: Double,
    val lon: Double
)
