/*
 * Holds the settings for a location request, with defaults and chainable setters that each assign
 * one field and return the same instance.
 */
package com.calberio.location.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LocationRequest {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    /**
     * Intervals are in milliseconds: 3600000 is 60 × 60 × 1000, one hour, and 600000 is ten
     * minutes.
     */
    var interval = 3600000L //1h
    var fastestInterval: Long = 600000L //10min
    var expirationDuration: Long = Long.MAX_VALUE
    var smallestDisplacement = 0f

    /**
     * Priority is kept only in source, so nothing checks at run time that the value is one of the
     * PRIORITY constants.
     */
    fun setPriority_2(@Priority priority: Int): LocationRequest {
        this.priority = priority
        return this
    }

    fun setInterval_2(interval: Long): LocationRequest {
        this.interval = interval
        return this
    }

    fun setFastestInterval_2(fastestInterval: Long): LocationRequest {
        this.fastestInterval = fastestInterval
        return this
    }

    fun setExpirationDuration_2(expirationDuration: Long): LocationRequest {
        this.expirationDuration = expirationDuration
        return this
    }

    fun setSmallestDisplacement_2(smallestDisplacement: Float): LocationRequest {
        this.smallestDisplacement = smallestDisplacement
        return this
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105

        /**
         * Same as calling the constructor, so each call returns a new instance with the defaults.
         */
        fun create(): LocationRequest {
            return LocationRequest()
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class Priority
    }
}
