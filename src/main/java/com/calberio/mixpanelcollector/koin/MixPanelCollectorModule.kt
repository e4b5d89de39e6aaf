/*
 * Registers one Mixpanel tag delegate with Koin, under the qualifier name from SDKTagManager and
 * bound to SDKTagDelegate. Its token comes from a string resource, and every other dependency is
 * resolved from the same Koin graph.
 */
package com.calberio.mixpanelcollector.koin

import android.content.Context
import android.content.SharedPreferences
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.mixpanelcollector.MixpanelDelegate
import com.calberio.mixpanelcollector.R
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

internal val mixPanelCollectorModule = module {
    // No delegate is provided when the Mixpanel token is blank
    single(qualifier = named(SDKTagManager.mixpanelDelegateName)) {
        // The token comes from app resources, so every build carries one fixed value.
        val token = androidContext().getString(R.string.mixpanel_token)
        if (token.isNotBlank()) {
            // Each dependency fetched by get must already be registered in Koin, or resolution
            // fails when this single is first created.
            MixpanelDelegate(
                token = token,
                defaultSDKTagDelegate = get<DefaultSDKTagDelegate>(),
                context = get<Context>(),
                getUser = get<GetUserUseCase>(),
                dispatcherProvider = get<CoroutinesDispatcherProvider>(),
                prefs = get<SharedPreferences>()
            )
        } else null
    } bind SDKTagDelegate::class
}
