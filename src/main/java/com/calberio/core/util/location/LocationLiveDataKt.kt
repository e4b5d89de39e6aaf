@file:JvmName("LocationLiveDataKt")

package com.calberio.core.util.location

//the desired interval for location updates. Inexact. Updates may be more or less frequent
const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000L * 60
/**
 * Updates never arrive faster than every 10 seconds, even when other requests produce fixes more
 * often.
 */
const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000L * 10
