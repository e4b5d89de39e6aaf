/*
 * Wraps the Google Play services SettingsClient behind the library's SettingsClient interface. The
 * companion's wrap and unwrap convert between the two types, and checkLocationSettings turns the
 * library request into a Google request, delegates the check and returns the Google task wrapped
 * as a library Task.
 */
package com.calberio.location.google.settings

import com.calberio.commonservices.Task
import com.calberio.commonservices.google.GoogleTask
import com.calberio.location.google.model.toGoogle
import com.calberio.location.settings.SettingsClient
import com.calberio.location.settings.model.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsRequest as GoogleLocationSettingsRequest
import com.google.android.gms.location.SettingsClient as GoogleApiSettingsClient

class GoogleSettingsClient(private var _delegate: GoogleApiSettingsClient) : SettingsClient {

    companion object {
        fun wrap(delegate: GoogleApiSettingsClient): SettingsClient {
            return GoogleSettingsClient(delegate)
        }

        fun unwrap(wrapped: SettingsClient): GoogleApiSettingsClient {
            // The cast throws ClassCastException for any other SettingsClient implementation, so
            // only instances of this class can be unwrapped.
            return (wrapped as GoogleSettingsClient)._delegate
        }
    }

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<*> {
        val builder = GoogleLocationSettingsRequest.Builder()
        // Each request goes through the toGoogle extension, so an unmapped priority throws here
        // before the check starts.
        builder.addAllLocationRequests(request.locationRequests.map { it.toGoogle() })
        builder.setAlwaysShow(request.alwaysShow)
        builder.setNeedBle(request.needBle)
        val task = _delegate.checkLocationSettings(builder.build())
        // The lambda returns its argument unchanged, so the Google task's result is passed on
        // without conversion.
        return GoogleTask.wrap(task) { it }
    }
}
