package com.calberio.commonservices.google

import com.calberio.commonservices.ConnectionResult
import com.calberio.commonservices.ConnectionResult.*

/**
 * Transform our [ConnectionResult] to google [ConnectionResult]
 */
fun ConnectionResult.toGoogle(): Int = when (this) {
    // Each enum entry maps to exactly one target. The when has no else, so a new enum entry fails
    // compilation until it is added here.
    UNKNOWN -> com.calberio.commonservices.ConnectionResult.UNKNOWN
    SUCCESS -> com.calberio.commonservices.ConnectionResult.SUCCESS
    SERVICE_MISSING -> com.calberio.commonservices.ConnectionResult.SERVICE_MISSING
    SERVICE_VERSION_UPDATE_REQUIRED -> com.calberio.commonservices.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    SERVICE_DISABLED -> com.calberio.commonservices.ConnectionResult.SERVICE_DISABLED
    SIGN_IN_REQUIRED -> com.calberio.commonservices.ConnectionResult.SIGN_IN_REQUIRED
    INVALID_ACCOUNT -> com.calberio.commonservices.ConnectionResult.INVALID_ACCOUNT
    RESOLUTION_REQUIRED -> com.calberio.commonservices.ConnectionResult.RESOLUTION_REQUIRED
    NETWORK_ERROR -> com.calberio.commonservices.ConnectionResult.NETWORK_ERROR
    INTERNAL_ERROR -> com.calberio.commonservices.ConnectionResult.INTERNAL_ERROR
    SERVICE_INVALID -> com.calberio.commonservices.ConnectionResult.SERVICE_INVALID
    DEVELOPER_ERROR -> com.calberio.commonservices.ConnectionResult.DEVELOPER_ERROR
    LICENSE_CHECK_FAILED -> com.calberio.commonservices.ConnectionResult.LICENSE_CHECK_FAILED
    CANCELED -> com.calberio.commonservices.ConnectionResult.CANCELED
    TIMEOUT -> com.calberio.commonservices.ConnectionResult.TIMEOUT
    INTERRUPTED -> com.calberio.commonservices.ConnectionResult.INTERRUPTED
    API_UNAVAILABLE -> com.calberio.commonservices.ConnectionResult.API_UNAVAILABLE
    SIGN_IN_FAILED -> com.calberio.commonservices.ConnectionResult.SIGN_IN_FAILED
    SERVICE_UPDATING -> com.calberio.commonservices.ConnectionResult.SERVICE_UPDATING
    SERVICE_MISSING_PERMISSION -> com.calberio.commonservices.ConnectionResult.SERVICE_MISSING_PERMISSION
    RESTRICTED_PROFILE -> com.calberio.commonservices.ConnectionResult.RESTRICTED_PROFILE
}

/**
 * Transform google [ConnectionResult] to our [ConnectionResult]
 */
fun Int.toModel() = when (this) {
    // This is the reverse of toGoogle and must stay symmetric with it, so that
    // x.toGoogle().toModel() == x for every entry.
    com.calberio.commonservices.ConnectionResult.UNKNOWN -> UNKNOWN
    com.calberio.commonservices.ConnectionResult.SUCCESS -> SUCCESS
    com.calberio.commonservices.ConnectionResult.SERVICE_MISSING -> SERVICE_MISSING
    com.calberio.commonservices.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> SERVICE_VERSION_UPDATE_REQUIRED
    com.calberio.commonservices.ConnectionResult.SERVICE_DISABLED -> SERVICE_DISABLED
    com.calberio.commonservices.ConnectionResult.SIGN_IN_REQUIRED -> SIGN_IN_REQUIRED
    com.calberio.commonservices.ConnectionResult.INVALID_ACCOUNT -> INVALID_ACCOUNT
    com.calberio.commonservices.ConnectionResult.RESOLUTION_REQUIRED -> RESOLUTION_REQUIRED
    com.calberio.commonservices.ConnectionResult.NETWORK_ERROR -> NETWORK_ERROR
    com.calberio.commonservices.ConnectionResult.INTERNAL_ERROR -> INTERNAL_ERROR
    com.calberio.commonservices.ConnectionResult.SERVICE_INVALID -> SERVICE_INVALID
    com.calberio.commonservices.ConnectionResult.DEVELOPER_ERROR -> DEVELOPER_ERROR
    com.calberio.commonservices.ConnectionResult.LICENSE_CHECK_FAILED -> LICENSE_CHECK_FAILED
    com.calberio.commonservices.ConnectionResult.CANCELED -> CANCELED
    com.calberio.commonservices.ConnectionResult.TIMEOUT -> TIMEOUT
    com.calberio.commonservices.ConnectionResult.INTERRUPTED -> INTERRUPTED
    com.calberio.commonservices.ConnectionResult.API_UNAVAILABLE -> API_UNAVAILABLE
    com.calberio.commonservices.ConnectionResult.SIGN_IN_FAILED -> SIGN_IN_FAILED
    com.calberio.commonservices.ConnectionResult.SERVICE_UPDATING -> SERVICE_UPDATING
    com.calberio.commonservices.ConnectionResult.SERVICE_MISSING_PERMISSION -> SERVICE_MISSING_PERMISSION
    com.calberio.commonservices.ConnectionResult.RESTRICTED_PROFILE -> RESTRICTED_PROFILE
    else -> UNKNOWN
}
