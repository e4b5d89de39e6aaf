package com.calberio.commonservices

/**
 * Every entry must have a match in both toGoogle and toModel in the google package. Adding an
 * entry without updating them breaks the exhaustive when in toGoogle. Integer codes that toModel
 * does not recognise come back as UNKNOWN, so UNKNOWN may also mean "a code this enum does not
 * cover".
 */
enum class ConnectionResult {
    /**
     * Unknown status code. API results have initialized with UNKNOWN unless initialized with a specific status code.
     */
    UNKNOWN,

    /**
     * Success. No action required.
     */
    SUCCESS,

    /**
     * Google Play services is missing on this device or is not an official build. The device manufacturer may have replaced the Play Store app. The API service is not available. Hosts project should fix this by calling [ApiAvailability.getErrorDialog]
     */
    SERVICE_MISSING,

    /**
     * This device is using a version of Google Play services that is lower than the minimum version required by the Host project, which requires up to date Google Play services version. Hosts project should fix this by calling [ApiAvailability.getErrorDialog]
     */
    SERVICE_VERSION_UPDATE_REQUIRED,

    /**
     * Google Play services is disabled on this device. Hosts project should fix this by calling [ApiAvailability.getErrorDialog]
     */
    SERVICE_DISABLED,

    /**
     * Either the host project has forgotten to set `Api.ApiOptions.HasAccountOptions` (you should be using the [Api.ApiOptions.GoogleAccountlessOptions] type instead), or the Google Play app does not have valid credentials, possibly due to the user not being logged in, and without that sign in cannot continue. If this error is returned then start the sign in flow, and then try to invoke the failed method again.
     */
    SIGN_IN_REQUIRED,

    /**
     * A different user account was specified when calling [SignInOptions.Builder.setAccountName], and it caused an error.
     */
    INVALID_ACCOUNT,

    /**
     * Completing the operation requires some form of resolution.
     */
    RESOLUTION_REQUIRED,

    /**
     * A network error occurred. Retrying should resolve the problem.
     */
    NETWORK_ERROR,

    /**
     * Internal error occurred. Retrying should resolve the problem.
     */
    INTERNAL_ERROR,

    /**
     * One of the API components you attempted to connect to is not available.
     */
    SERVICE_INVALID,

    /**
     * The application is misconfigured. This error is not recoverable and will be treated as fatal. The developer should look at the logs after this to determine more actionable information.
     */
    DEVELOPER_ERROR,

    /**
     * The application is not licensed to the user. The application should correctly implement Google Play licensing.
     */
    LICENSE_CHECK_FAILED,

    /**
     * The transaction was canceled by the user. The user has intentionally canceled the operation, such as dismissing the flow without interacting with it.
     */
    CANCELED,

    /**
     * A timeout occurred. Retrying the operation may resolve the problem.
     */
    TIMEOUT,

    /**
     * An interrupt occurred while waiting for the operation to complete. Retrying the operation may resolve the problem.
     */
    INTERRUPTED,

    /**
     * An internal API error occurred. This may be due to attempting to-reconnect concurrently or clearApplicationUserData. Non-recoverable.
     */
    API_UNAVAILABLE,

    /**
     * A sign-in must be performed before the operation can be run.
     */
    SIGN_IN_FAILED,

    /**
     * The service is currently unavailable because it is in the process of updating through Google Play. Try again in a while to see if it has finished updating.
     */
    SERVICE_UPDATING,

    /**
     * Google Play services does not provide the required service on this device.
     */
    SERVICE_MISSING_PERMISSION,

    /**
     * The user's profile is restricted so Google Play services cannot be used. Use a different user profile to use Google Play services.
     */
    RESTRICTED_PROFILE
}
