/*
 * Base callback whose default onLocationResult ignores results; subclasses override it.
 */
package com.calberio.location.model

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {
        //Nothing
    }
}
