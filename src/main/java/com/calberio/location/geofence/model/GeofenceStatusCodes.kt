/*
 * Holds status code constants 1000 to 1002; calls to the lookup here fail to compile, which points
 * callers to GeofenceManager.getStatusCodeString.
 */
package com.calberio.location.geofence.model

import kotlin.DeprecationLevel

object GeofenceStatusCodes {
    const val GEOFENCE_NOT_AVAILABLE = 1000

    const val GEOFENCE_TOO_MANY_GEOFENCES = 1001

    const val GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002

    @Deprecated("Use GeofenceManager.getStatusCodeString(int)", level = DeprecationLevel.ERROR)
    fun getStatusCodeString(statusCode: Int): String = ""
}
