/*
 * Decides at start-up whether this build is too old to run. Both checks must hold: the force flag
 * is on and the installed version code is below the minimum. With a minimum of 125, a build with
 * code 120 is blocked and one with 125 is not. A blocked build records the flag and its version
 * name in shared preferences, opens the update page and finishes the calling activity. Any
 * exception is returned as Result.error instead of being thrown to the caller.
 */
package com.`is`.android.infrastructure.config

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calberio.core.utilities.result.Result
import com.`is`.android.sharedextensions.getVersionCode
import com.`is`.android.views.base.activities.GenericAppUpdateActivity

/**
 * Shows the "update the app" page in place of the app when the remote config forces an update and
 * this version is older than the minimum it names. Remembers for which version it was shown, so the
 * next version fetches the config again at once.
 */
class DisplayAppForceUpdatePageUseCase(
    private val sharedPrefs: SharedPreferences,
    private val versionName: String
) {

    operator fun invoke(config: FirebaseRemoteConfig, context: Activity): Result<Unit> = try {
        val forced = config.getBoolean(FCMConfig.FORCE_UPDATE_ANDROID) &&
            context.getVersionCode() < config.getLong(FCMConfig.FORCE_UPDATE_ANDROID_MIN_API_VERSION)
        if (forced) {
            sharedPrefs.edit {
                putBoolean(FCMConfig.FORCE_UPDATE_DISPLAYED, true)
                putString(FCMConfig.FORCE_UPDATE_VERSION_NAME, versionName)
            }
            context.startActivity(Intent(context, GenericAppUpdateActivity::class.java))
            context.finish()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.error(t)
    }
}
