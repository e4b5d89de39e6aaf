/*
 * Converts geofences between the Google type and the app model. Going from Google to the model
 * keeps only the request id. Going from the model to Google copies each optional setting only when
 * it is non-null.
 */
package com.calberio.location.google.geofence

import com.google.android.gms.location.Geofence

fun Geofence.toModel() = com.calberio.location.geofence.model.Geofence(
    requestId = requestId
)

fun com.calberio.location.geofence.model.Geofence.toGoogle() = Geofence.Builder()
    .setRequestId(requestId)
    .apply {
        notificationResponsiveness?.let { setNotificationResponsiveness(it) }
        loiteringDelay?.let { setLoiteringDelay(it) }
        expirationDuration?.let { setExpirationDuration(it) }
        transitionTypes?.let { setTransitionTypes(it) }
        val latitude = this@toGoogle.latitude
        val longitude = this@toGoogle.longitude
        val radius = this@toGoogle.radius
        // The circular region needs all three values. If any one is null, no region is set on the
        // builder.
        if (latitude != null && longitude != null && radius != null) {
            setCircularRegion(latitude, longitude, radius)
        }
    }
    .build()
