package com.calberio.core.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.BoolRes
import androidx.fragment.app.Fragment
import com.calberio.log.Timber
import com.calberio.model.menu.ActivityRedirector
import com.calberio.model.menu.FeatureRedirector
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.getSharedBool
import com.`is`.android.sharedextensions.getSharedPrefs
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.launchActivity

/**
 * Results are cached by feature name for the life of the process, so later preference changes or a
 * different defaultValue are not seen.
 */
private val hasFeatureMap = HashMap<String, Boolean>()

/**
 * Resource levels: 0 is off, 1 depends on the feature's user preference, and 2 is on regardless of
 * preferences.
 */
const val FEATURE_DISABLED = 0
const val FEATURE_ENABLED = 1
const val FEATURE_ACTIVATED = 2

/**
 * Navigate to the fragment represented by this [redirector]
 */
fun NavController.navigateToFeatureFragment(redirector: FeatureRedirector) {
    redirector.invoke(activity)?.let { (fragmentName, args, options) ->
        navigateToFeatureFragment(fragmentName, args, options)
    }
}

/**
 * Navigate to the fragment [fragmentName]; failures are logged and ignored
 */
fun NavController.navigateToFeatureFragment(fragmentName: String, args: Bundle? = null, options: FragNavTransactionOptions? = null) {
    Timber.i("Navigation: attempting to navigate to fragment $fragmentName")
    // Any failure, such as an unknown class, a failed cast or a failed instantiation, is logged
    // and navigation does not happen.
    try {
        navigate(getRawFragmentWithName(fragmentName).newInstance(), args, options)
    } catch (e: Exception) {
        Timber.w(e)
    }

}

/**
 * Navigate to the activity represented by this [redirector]
 */
fun NavController.navigateToFeatureActivity(redirector: ActivityRedirector) {
    redirector.invoke(activity)?.let { (name, bundle) ->
        launchActivity(name, bundle ?: bundleOf())
    }
}

/**
 * Replace the content of the container with the fragment represented by [fragmentName]
 */
fun NavController.replaceToFeatureFragment(fragmentName: String, args: Bundle? = null, options: FragNavTransactionOptions? = null) {
    Timber.i("Navigation: attempting to replace to fragment $fragmentName")
    try {
        replace(getRawFragmentWithName(fragmentName).newInstance(), args, options)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

/**
 * Get the Java class from its class name, and mark it as an [NavigationFragment]
 */
@Deprecated(
    "This method force casts things to NavigationFragments, which is dangerous (and useless)",
    ReplaceWith("getRawFragmentWithName")
)
fun getFragmentWithName(name: String): Class<NavigationFragment> {
    return Class.forName(name) as Class<NavigationFragment>
}

/**
 * Get the Java class from its class name, and mark it as a [Fragment]
 */
fun getRawFragmentWithName(name: String): Class<Fragment> {
    // Throws ClassNotFoundException for an unknown name. The cast is unchecked, so a non-Fragment
    // class only fails where it is used.
    return Class.forName(name) as Class<Fragment>
}

/**
 * Get the Java class from its class name, and mark it as a [Activity]
 */
fun getActivityWithName(name: String): Class<Activity> {
    return Class.forName(name) as Class<Activity>
}

/**
 * Get the Java class from its full class name id, unless it doesn't exist
 */
fun <T : NavigationFragment> getFragmentWithFullName(name: String): Class<T>? {
    return try {
        // Returns null when the class can't be loaded. The cast is erased, so the class is not
        // checked to be T.
        Class.forName(name) as? Class<T>
    } catch (e: Exception) {
        null
    }
}

fun <T : NavigationFragment> Context.getAppFragmentWithName(name: String): Class<T>? {
    return try {
        // The name is relative to the app package, e.g. "ui.Home" becomes "<packageName>.ui.Home".
        Class.forName("${this.packageName}.${name}") as? Class<T>
    } catch (e: Exception) {
        null
    }
}


/**
 * A preference stored under the full resource name overrides the resource value. The resource
 * value is used when there are no preferences.
 */
fun Context.hasFeature(@BoolRes featureFlag: Int) = getSharedPrefs()?.getBoolean(resources.getResourceName(featureFlag), resources.getBoolean(featureFlag)) ?: resources.getBoolean(featureFlag)


fun Context.hasFeature(feature: Feature.FeatureInfo, defaultValue: Boolean = false): Boolean {
    // Only the first call computes the value, so its defaultValue wins for that name.
    return hasFeatureMap.getOrPut(feature.name) {
        val res = getAppBuildConfigInt(
            feature.name,
            if (defaultValue) {
                FEATURE_ACTIVATED
            } else {
                FEATURE_DISABLED
            }
        )

        // FEATURE_ENABLED counts only when the preference is true. Without a preferenceName it
        // counts as off.
        val settingEnabled =
            feature.preferenceName?.run { res == FEATURE_ENABLED && getSharedBool(this) == true } ?: false

        res == FEATURE_ACTIVATED || settingEnabled
    }
}


/**
 * Same as [Context.hasFeature], for the callers that pass the context as the first argument.
 */
@JvmName("hasFeatureFor")
fun hasFeature(context: Context, feature: Feature.FeatureInfo, defaultValue: Boolean = false): Boolean =
    context.hasFeature(feature, defaultValue)


/**
 * Get the value of the integer resource instant_app_id_feature_[name],
 * or [defaultValue] when it can't be read.
 */
fun Context.getAppBuildConfigInt(name: String, defaultValue: Int = 0) =
    try {
        // getIdentifier returns 0 when nothing matches, and getInteger(0) then throws, which
        // yields defaultValue.
        val featureId: Int = resources.getIdentifier("instant_app_id_feature_$name", "integer", packageName)
        resources.getInteger(featureId)
    } catch (e: Exception) {
        defaultValue
    }
