/*
 * Failure callback that writes a fixed debug message. The exception, possibly null, is neither
 * logged nor rethrown.
 */
package com.`is`.android.views

import com.calberio.log.Timber

internal object CheckDataWorkerUnsubscribeFromLineClosure2 : (Exception?) -> Unit {
    override fun invoke(e: Exception?) {
        Timber.d("error unsubscribing to deleted line after CheckData response")
    }
}
