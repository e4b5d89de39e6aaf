package com.calberio.commonservices

/**
 * Callback interface for the event of an unsuccessful attempt to connect the client.
 * This may be a temporary error for which retry will succeed, or due to user action details, or it may represent an unrecoverable error.
 */
interface OnConnectionFailedListener {
    /**
     * Gets the enum form of the result, so it can be passed straight to
     * ApiAvailability.isUserResolvableError or getErrorDialog.
     */
    fun onConnectionFailed(connectionResult: ConnectionResult)
}
