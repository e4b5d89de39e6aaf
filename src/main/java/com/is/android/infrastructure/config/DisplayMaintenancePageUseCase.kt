/*
 * Leaves the app for an external maintenance page when the remote config switches it on. Both the
 * flag and a non-blank url are needed; a blank url keeps the app running even with the flag on.
 */
package com.`is`.android.infrastructure.config

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result

/**
 * When the remote config turns the maintenance page on, opens the page it names and leaves the app.
 */
class DisplayMaintenancePageUseCase {

    operator fun invoke(config: FirebaseRemoteConfig, context: Activity): Result<Unit> = try {
        val url = config.getString(FCMConfig.IS_MAINTENANCE_PAGE_URL)
        if (config.getBoolean(FCMConfig.IS_MAINTENANCE_PAGE_ENABLED) && url.isNotBlank()) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // Finishing comes after the start, so if no app can open the url, the exception skips
            // it, the activity stays open and the error comes back as Result.error.
            context.finish()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.error(t)
    }
}
