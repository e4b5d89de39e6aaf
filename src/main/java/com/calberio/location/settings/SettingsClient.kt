/*
 * Declares a settings check that returns a Task with an open result type.
 */
package com.calberio.location.settings

import com.calberio.commonservices.Task
import com.calberio.location.settings.model.LocationSettingsRequest

interface SettingsClient {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<*>
}
