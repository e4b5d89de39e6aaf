package com.calberio.instantbase.actions

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the fragment published under requestKey returns a result, then maps that bundle
 * with bundleUnmapper. With no fragment, no listener is set and the call never resumes.
 */
suspend fun <T> NavigationBundle.getResultFromFragment(
    fragmentName: String,
    requestKey: String,
    fragmentBundle: Bundle? = null,
    bundleUnmapper: (Bundle) -> T
) : T = withContext(Dispatchers.Main) {
    // Runs on the main thread because fragment result listeners and navigation must be touched
    // there.
    suspendCoroutine { continuation ->
        if (fragment == null) {
            Timber.i("Cannot get a result from the fragment")
        }

        // The listener is registered before navigating so a result published by the new fragment
        // is not missed.
        fragment?.setFragmentResultListener(requestKey) { key, bundle ->
            if (requestKey == key) {
                continuation.resume(bundleUnmapper(bundle))
            } else {
                continuation.resume(null as T)
            }
        }

        navController.navigateToFeatureFragment(fragmentName, fragmentBundle)
    }
}
