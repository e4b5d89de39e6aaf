/*
 * Converts between the module's own ConnectionResult enum and the integer codes of the Play
 * services ConnectionResult, so that callers never handle the library's raw codes.
 * GoogleApiAvailability calls toModel on the code returned by isGooglePlayServicesAvailable. It
 * calls toGoogle before passing an error back to getErrorDialog or isUserResolvableError. Each
 * enum constant is paired with the library constant of the same name, and the two functions list
 * the same pairs in opposite directions.
 */
package com.calberio.commonservices.google

import com.calberio.commonservices.ConnectionResult
import com.calberio.commonservices.ConnectionResult.*

/**
 * Transform our [ConnectionResult] to google [ConnectionResult]
 */
fun ConnectionResult.toGoogle(): Int = when (this) {
    // This when has no else branch, so it must cover every enum constant: a constant added to
    // ConnectionResult will not compile until it gets a branch here. It also needs the reverse
    // branch in toModel, or its code will come back as UNKNOWN.
    UNKNOWN -> com.google.android.gms.common.ConnectionResult.UNKNOWN
    SUCCESS -> com.google.android.gms.common.ConnectionResult.SUCCESS
    SERVICE_MISSING -> com.google.android.gms.common.ConnectionResult.SERVICE_MISSING
    SERVICE_VERSION_UPDATE_REQUIRED -> com.google.android.gms.common.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    SERVICE_DISABLED -> com.google.android.gms.common.ConnectionResult.SERVICE_DISABLED
    SIGN_IN_REQUIRED -> com.google.android.gms.common.ConnectionResult.SIGN_IN_REQUIRED
    INVALID_ACCOUNT -> com.google.android.gms.common.ConnectionResult.INVALID_ACCOUNT
    RESOLUTION_REQUIRED -> com.google.android.gms.common.ConnectionResult.RESOLUTION_REQUIRED
    NETWORK_ERROR -> com.google.android.gms.common.ConnectionResult.NETWORK_ERROR
    INTERNAL_ERROR -> com.google.android.gms.common.ConnectionResult.INTERNAL_ERROR
    SERVICE_INVALID -> com.google.android.gms.common.ConnectionResult.SERVICE_INVALID
    DEVELOPER_ERROR -> com.google.android.gms.common.ConnectionResult.DEVELOPER_ERROR
    LICENSE_CHECK_FAILED -> com.google.android.gms.common.ConnectionResult.LICENSE_CHECK_FAILED
    // These names match the library's constants, but Status compares against its own integers,
    // such as 16 for canceled. Do not treat the two code sets as interchangeable.
    CANCELED -> com.google.android.gms.common.ConnectionResult.CANCELED
    TIMEOUT -> com.google.android.gms.common.ConnectionResult.TIMEOUT
    INTERRUPTED -> com.google.android.gms.common.ConnectionResult.INTERRUPTED
    API_UNAVAILABLE -> com.google.android.gms.common.ConnectionResult.API_UNAVAILABLE
    SIGN_IN_FAILED -> com.google.android.gms.common.ConnectionResult.SIGN_IN_FAILED
    SERVICE_UPDATING -> com.google.android.gms.common.ConnectionResult.SERVICE_UPDATING
    SERVICE_MISSING_PERMISSION -> com.google.android.gms.common.ConnectionResult.SERVICE_MISSING_PERMISSION
    RESTRICTED_PROFILE -> com.google.android.gms.common.ConnectionResult.RESTRICTED_PROFILE
}

/**
 * Transform google [ConnectionResult] to our [ConnectionResult]
 */
fun Int.toModel() = when (this) {
    // Each branch mirrors one in toGoogle, so a value mapped there and back returns the same
    // constant. Edit both lists together to keep that round trip intact.
    com.google.android.gms.common.ConnectionResult.UNKNOWN -> UNKNOWN
    com.google.android.gms.common.ConnectionResult.SUCCESS -> SUCCESS
    com.google.android.gms.common.ConnectionResult.SERVICE_MISSING -> SERVICE_MISSING
    com.google.android.gms.common.ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> SERVICE_VERSION_UPDATE_REQUIRED
    com.google.android.gms.common.ConnectionResult.SERVICE_DISABLED -> SERVICE_DISABLED
    com.google.android.gms.common.ConnectionResult.SIGN_IN_REQUIRED -> SIGN_IN_REQUIRED
    com.google.android.gms.common.ConnectionResult.INVALID_ACCOUNT -> INVALID_ACCOUNT
    com.google.android.gms.common.ConnectionResult.RESOLUTION_REQUIRED -> RESOLUTION_REQUIRED
    com.google.android.gms.common.ConnectionResult.NETWORK_ERROR -> NETWORK_ERROR
    com.google.android.gms.common.ConnectionResult.INTERNAL_ERROR -> INTERNAL_ERROR
    com.google.android.gms.common.ConnectionResult.SERVICE_INVALID -> SERVICE_INVALID
    com.google.android.gms.common.ConnectionResult.DEVELOPER_ERROR -> DEVELOPER_ERROR
    com.google.android.gms.common.ConnectionResult.LICENSE_CHECK_FAILED -> LICENSE_CHECK_FAILED
    com.google.android.gms.common.ConnectionResult.CANCELED -> CANCELED
    com.google.android.gms.common.ConnectionResult.TIMEOUT -> TIMEOUT
    com.google.android.gms.common.ConnectionResult.INTERRUPTED -> INTERRUPTED
    com.google.android.gms.common.ConnectionResult.API_UNAVAILABLE -> API_UNAVAILABLE
    com.google.android.gms.common.ConnectionResult.SIGN_IN_FAILED -> SIGN_IN_FAILED
    com.google.android.gms.common.ConnectionResult.SERVICE_UPDATING -> SERVICE_UPDATING
    com.google.android.gms.common.ConnectionResult.SERVICE_MISSING_PERMISSION -> SERVICE_MISSING_PERMISSION
    // The else below turns any code not listed here into UNKNOWN instead of throwing. A code this
    // mapping does not know is then reported as UNKNOWN.
    com.google.android.gms.common.ConnectionResult.RESTRICTED_PROFILE -> RESTRICTED_PROFILE
    else -> UNKNOWN
}
