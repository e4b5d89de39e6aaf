/*
 * Holds one constant string key for a network option.
 */
package com.calberio.model.core.data.network

object NetworkOptions {
    const val TRIP_MAX_FUTURE_DAYS = "TPJOURNEY_NBDAYFUTUR"
}
