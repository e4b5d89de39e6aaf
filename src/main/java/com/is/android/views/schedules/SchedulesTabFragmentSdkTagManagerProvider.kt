/*
 * Looks up the SDKTagManager in the default Koin scope of the given component, passing along the
 * optional qualifier and parameters. Each call looks it up again, so whether instances are shared
 * depends on how Koin declares it.
 */
package com.`is`.android.views.schedules

import android.content.ComponentCallbacks

import com.calberio.sdktagmanager.SDKTagManager

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SchedulesTabFragmentSdkTagManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SDKTagManager {
    override fun invoke(): SDKTagManager =
        callbacks.getDefaultScope().get(SDKTagManager::class, qualifier, parameters)
}
