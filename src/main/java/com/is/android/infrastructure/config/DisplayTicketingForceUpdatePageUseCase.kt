/*
 * Blocks ticketing screens on builds older than the ticketing minimum. Only a fragment whose
 * remoteConfigTag is "ticketing" is checked; the minimum must be enabled and the version code
 * below it before the update page is started. Unlike the app-wide check, it neither finishes the
 * activity nor records anything.
 */
package com.`is`.android.infrastructure.config

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result
import com.`is`.android.sharedextensions.getVersionCode
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import com.ncapdevi.fragnav.NavigationFragment

/**
 * On a ticketing screen, shows the "update the app" page when the remote config requires a newer
 * version for ticketing than this one.
 */
class DisplayTicketingForceUpdatePageUseCase {

    operator fun invoke(config: FirebaseRemoteConfig, context: NavigationFragment): Result<Unit> = try {
        // Throws for a fragment that is not attached to an activity, and the throw ends as
        // Result.error.
        val activity = context.requireActivity()
        val required = context.remoteConfigTag == "ticketing" &&
            config.getBoolean(FCMConfig.TICKETING_MIN_ANDROID_APP_VERSION_ENABLED) &&
            activity.getVersionCode() < config.getLong(FCMConfig.TICKETING_MIN_ANDROID_APP_VERSION)
        if (required) {
            activity.startActivity(Intent(activity, GenericAppUpdateActivity::class.java))
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.error(t)
    }
}
