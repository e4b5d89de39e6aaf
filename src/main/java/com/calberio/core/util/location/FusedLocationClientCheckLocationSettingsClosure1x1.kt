package com.calberio.core.util.location

import com.calberio.log.Timber

/**
 * check user's location settings success:
 *
 * - location sharing is activated
 * - location is available
 */
internal class FusedLocationClientCheckLocationSettingsClosure1x1(
    private val successCallback: (() -> Unit)?
) : (Any?) -> Unit {

    /**
     * Called when the settings check succeeds; the result value is ignored and only the optional
     * success callback runs.
     */
    override fun invoke(result: Any?) {
        Timber.d("User's location is activated and available")
        successCallback?.invoke()
    }

}
