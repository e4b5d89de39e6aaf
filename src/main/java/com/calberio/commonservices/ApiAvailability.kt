package com.calberio.commonservices

import android.app.Activity
import android.app.Dialog
import android.content.Context

/**
 * Abstraction over the platform availability check, so callers work with the ConnectionResult enum
 * and not raw integer codes. Get instances through Koin, not a static accessor.
 */
interface ApiAvailability {
    /**
     * Returns connection result when the Google Play Services is not installed, up to date, or enabled.
     *
     * @param context context
     */
    fun areServicesAvailable(context: Context): ConnectionResult

    /**
     * Check whether `error` represents an error that can be resolved.
     */
    fun isUserResolvableError(error: ConnectionResult): Boolean
    /**
     * Create a default dialog based on the error.
     *
     * @param activity The parent activity.
     * @param error An error returned from [areServicesAvailable].
     * @param requestCode If positive, will startActivityForResult for result of
     * the request code with the error resolution intent. Onus is on the
     * caller to handle Activity.onActivityResult when requestCode is
     * positive. If negative, no effort will be made to
     * startActivityForResult, but the intent will be returned.
     * @return A dialog built of specified parameters. The caller should manage dialog lifecycle.
     */
    fun getErrorDialog(
        activity: Activity,
        error: ConnectionResult,
        requestCode: Int
    ): Dialog

    /**
     * Kept only so that old getInstance() call sites fail at compile time and point to Koin.
     */
    companion object {
        /**
         * At ERROR level, any remaining call stops the build instead of silently returning Unit.
         */
        @Deprecated(level = DeprecationLevel.ERROR, message = "Use Koin to get an instance of ApiAvailability")
        fun getInstance() {}
    }
}
