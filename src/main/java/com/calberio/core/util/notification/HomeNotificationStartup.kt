/*
 * Asks for the notification-posting permission on Android 13 and later, once the given fragment is
 * resumed and one second has passed. Nothing is asked if the permission is already held. The
 * caller's launcher receives the result.
 */
package com.calberio.core.util.notification

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.`is`.android.sharedextensions.hasPermission
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

object HomeNotificationStartup {
    fun requestOnceNotificationPermission(
            fragment: NavigationFragment,
            notificationsResultLauncher: ActivityResultLauncher<String>
    ) {
        // Older Android versions skip the request entirely, since POST_NOTIFICATIONS is only
        // requested at runtime from TIRAMISU onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.lifecycleScope.launchWhenResumed {
                // wait a moment after resuming before asking for the permission
                delay(1000)
                val context = fragment.requireContext()
                // The check runs after the delay, so a grant made meanwhile still prevents a
                // duplicate prompt.
                if (!context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationsResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

}
