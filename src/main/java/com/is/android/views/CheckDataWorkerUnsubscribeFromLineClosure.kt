/*
 * Success callback for a line unsubscription that only writes a debug log. The subscription status
 * it receives may be null and is ignored.
 */
package com.`is`.android.views

import com.calberio.log.Timber
import com.`is`.android.domain.alerting.AlertingCompat

internal object CheckDataWorkerUnsubscribeFromLineClosure : (AlertingCompat.LineSubscriptionsStatus?) -> Unit {
    override fun invoke(it: AlertingCompat.LineSubscriptionsStatus?) {
        Timber.d("successfully unsubcribed to deleted line after CheckData response")
    }
}
