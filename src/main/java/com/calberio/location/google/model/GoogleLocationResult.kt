/*
 * Converts a library LocationResult back into a Google one by unwrapping each AndroidLocation,
 * keeping list order.
 */
package com.calberio.location.google.model

import com.calberio.location.model.AndroidLocation
import com.calberio.location.model.LocationResult
import com.google.android.gms.location.LocationResult as GoogleLocationResult

fun LocationResult.toGoogle(): GoogleLocationResult =
    GoogleLocationResult.create(locations.map { AndroidLocation.unwrap(it) })
