/*
 * Registers the BI collector in Koin: the use cases as factories, and a qualified SDKTagDelegate
 * single that is built only when the network enables BI, all merged with the repository module.
 */
package com.calberio.bicollector.koin

import com.calberio.bicollector.BIDelegate
import com.calberio.bicollector.extensions.hasBI
import com.calberio.bicollector.usecases.SendTagsBIUseCase
import com.calberio.bicollector.usecases.SyncTagBIUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.koin.biCollectorRepositoryModule
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

val biCollectorModule = module {
    // Each injection gets a new use case instance, with its repository resolved through get().
    factory { SyncTagBIUseCase(get()) }
    factory { SendTagsBIUseCase(get()) }

    // Only provides a delegate when BI is enabled for the current network
    single(StringQualifier(SDKTagManager.biDelegateName)) {
        // The check runs once, when the single is first resolved; later changes to the network
        // options do not rebuild it.
        if (get<AppNetworkManager>().hasBI()) {
            BIDelegate(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } else {
            null
        }
    } bind SDKTagDelegate::class

}.plus(biCollectorRepositoryModule)
