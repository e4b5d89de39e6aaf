/*
 * Starts a service from a Context without letting startup exceptions propagate.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.calberio.log.Timber

fun Context.launchSafeService(intent: Intent) {
    try {
        startService(intent)
    } catch (exception: Exception) {
        // Failure is only passed to Timber.d, and the caller receives no signal.
        Timber.d(exception)
    }
}
