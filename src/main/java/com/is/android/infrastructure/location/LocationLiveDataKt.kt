@file:JvmName("LocationLiveDataKt")

package com.`is`.android.infrastructure.location

/**
 * Interval between location updates
 */
const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1 * 60 * 1000

/**
 * The fastest interval is 10 seconds
 */
const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000L * 10
