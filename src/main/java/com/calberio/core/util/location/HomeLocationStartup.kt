/*
 * Runs a one-time location permission check for a fragment once it is resumed, waiting a second
 * first and asking without a rationale; the check's completion callback does nothing.
 */
package com.calberio.core.util.location

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

object HomeLocationStartup {
    fun requestOnceLocationPermission(
        fragment: NavigationFragment,
        permissionResultLauncher: ActivityResultLauncher<Array<String>>,
        settingsResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        // The block suspends while the fragment is not resumed and is cancelled with its
        // lifecycle.
        fragment.lifecycleScope.launchWhenResumed {
            delay(1_000)
            // A fragment detached during the delay has no activity, so nothing is asked.
            fragment.activity?.let { activity ->
                activity.checkLocationPermission(
                    RequestLocation(
                        resultLauncher = permissionResultLauncher,
                        settingsLauncher = settingsResultLauncher,
                        behaviour = PermissionBehavior.DO_NOT_SHOW_RATIONALE,
                    )
                ) {}
            }
        }
    }
}
