package com.calberio.sdktagmanager.koin

import android.content.SharedPreferences
import com.calberio.sdktagmanager.DefaultSDKTagDelegate
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
* Main SDKTagManager koin module.
*
* Mandatory to create an instance of SDKTagManager.
*
* Can be overridded / bypassed if needed.
*/
val sdkTagManagerModule = module {

    // #1: Use the default implementation if no one override the DefaultSDKTagDelegate
    single {
        // The SharedPreferences instance must already be bound elsewhere in the graph, or
        // resolving this delegate fails.
        val preferences: SharedPreferences = get()
        DefaultSDKTagDelegate(androidContext(), preferences)
    }

    // Main instance, can contain many delegates
    single {
        // Fetch all delegates by qualifier if needed
        // Delegates can be added / removed by simply add / remove them from the module
        val xitiDelegate: SDKTagDelegate? = getOrNull(StringQualifier(SDKTagManager.xitiDelegateName))
        val xitiDelegateTicketing: SDKTagDelegate? = getOrNull(StringQualifier(SDKTagManager.xitiTicketingDelegateName))
        // Mixpanel and BI lookups are wrapped so a failure while building those delegates leaves
        // them null instead of failing the manager.
        val mixpanelDelegate: SDKTagDelegate? = runCatching {
            getOrNull<SDKTagDelegate>(
                StringQualifier(SDKTagManager.mixpanelDelegateName),
            )
        }.getOrNull()
        val biDelegate: SDKTagDelegate? = runCatching {
            getOrNull<SDKTagDelegate>(
                StringQualifier(SDKTagManager.biDelegateName),
            )
        }.getOrNull()
        // Batch, Xiti and Wootric lookups are not wrapped, so an error while building one of them
        // propagates.
        val batchDelegate: SDKTagDelegate? = getOrNull(StringQualifier(SDKTagManager.batchDelegateName))
        val wootricDelegate: SDKTagDelegate? = getOrNull(named(SDKTagManager.wootricDelegateName))

        // Any delegate whose qualifier is unbound is passed as null.
        SDKTagManager(
            xitiDelegate = xitiDelegate,
            xitiTicketingDelegate = xitiDelegateTicketing,
            mixpanelDelegate = mixpanelDelegate,
            biDelegate = biDelegate,
            batchDelegate = batchDelegate,
            wootricDelegate = wootricDelegate,
        )
    }
}
