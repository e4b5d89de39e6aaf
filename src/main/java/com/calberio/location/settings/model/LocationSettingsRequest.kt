/*
 * Bundles location requests with two flags, built either directly or through a mutable Builder.
 */
package com.calberio.location.settings.model

import com.calberio.location.model.LocationRequest

data class LocationSettingsRequest(
    val locationRequests: List<LocationRequest> = emptyList(),
    val alwaysShow: Boolean = false,
    val needBle: Boolean = false
) {

    data class Builder(
        internal var locationRequest: MutableList<LocationRequest> = ArrayList(),
        internal var alwaysShow: Boolean = false
    ) {

        fun addLocationRequest(locationRequest: LocationRequest) {
            this.locationRequest.add(locationRequest)
        }

        fun addAllLocationRequest(locationRequests: List<LocationRequest>) {
            this.locationRequest.addAll(locationRequests)
        }

        fun setAlwaysShow(alwaysShow: Boolean) {
            this.alwaysShow = alwaysShow
        }

        /**
         * The request keeps the builder's own list rather than a copy, so requests added after
         * build also appear in it; needBle always stays false here.
         */
        fun build(): LocationSettingsRequest {
            return LocationSettingsRequest(locationRequest, alwaysShow)
        }
    }
}
