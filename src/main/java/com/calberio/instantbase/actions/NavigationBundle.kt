/*
 * Groups the navigation objects an action needs, and turns the fragment-result API into a single
 * suspending call. `getResultFromFragment` registers a result listener, on the fragment if one is
 * present or else on the activity's fragment manager, and only then navigates to the target
 * fragment. The listener resumes the coroutine with the mapped bundle, so the caller receives the
 * fragment's answer as a return value.
 */
package com.calberio.instantbase.actions

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleCoroutineScope
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.log.Timber
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class NavigationBundle(
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val navController: NavController,
    val bottomSheetController: BottomSheetFlowListener,
    val activity: FragmentActivity,
    val context: Context,
    val locationPermission: RegisterLocationPermission?,
    val qrCodeScan: RegisterMaasQrCodeScan?,
    val fragment: Fragment?
)

/**
 * Suspends until the fragment published under requestKey returns a result, then maps that bundle
 * with bundleUnmapper. With no fragment, the listener is set on the activity's fragment manager.
 */
suspend fun <T> NavigationBundle.getResultFromFragment(
    fragmentName: String,
    requestKey: String,
    fragmentBundle: Bundle? = null,
    bundleUnmapper: (Bundle) -> T
) : T = withContext(Dispatchers.Main) {
    /**
     * The work runs on the main dispatcher because fragment managers must be used from the main
     * thread. The continuation must be resumed exactly once by whichever listener fires.
     */
    suspendCoroutine { continuation ->
        if (fragment == null) {
            Timber.i("No fragment, listening for the result on the activity")
            activity.supportFragmentManager.setFragmentResultListener(requestKey, activity) { key, bundle ->
                if (requestKey == key) {
                    continuation.resume(bundleUnmapper(bundle))
                } else {
                    // Any key other than requestKey resumes with null cast to T.
                    continuation.resume(null as T)
                }
            }
        }

        fragment?.setFragmentResultListener(requestKey) { key, bundle ->
            if (requestKey == key) {
                continuation.resume(bundleUnmapper(bundle))
            } else {
                continuation.resume(null as T)
            }
        }

        // Navigation comes after the listener is registered, so a result posted under requestKey
        // is not delivered before anything listens for it.
        navController.navigateToFeatureFragment(fragmentName, fragmentBundle)
    }
}
