package com.calberio.commonservices.google

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.calberio.commonservices.ApiAvailability
import com.calberio.commonservices.ConnectionResult

/**
 * Adapter from ApiAvailability onto the Play services GoogleApiAvailability. Every method converts
 * between the enum and integer codes through toGoogle and toModel.
 */
class GoogleApiAvailability : ApiAvailability {
    /**
     * Lazy, so the Play services singleton is looked up on first use and not when this class is
     * built.
     */
    private val delegate by lazy { com.google.android.gms.common.GoogleApiAvailability.getInstance() }

    /**
     * Codes that toModel does not recognise come back as UNKNOWN.
     */
    override fun areServicesAvailable(context: Context): ConnectionResult =
        delegate.isGooglePlayServicesAvailable(context).toModel()

    /**
     * The request code is passed through unchanged, so the caller's onActivityResult must handle
     * it. Play services gives no dialog for an error that is not user resolvable, which fails here.
     */
    override fun getErrorDialog(activity: Activity, error: ConnectionResult, requestCode: Int): Dialog =
        checkNotNull(delegate.getErrorDialog(activity, error.toGoogle(), requestCode))

    /**
     * Answers for the enum value converted back through toGoogle.
     */
    override fun isUserResolvableError(error: ConnectionResult): Boolean =
        delegate.isUserResolvableError(error.toGoogle())
}
