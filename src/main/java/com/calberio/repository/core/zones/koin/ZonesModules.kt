/*
 * Wires the zones feature into Koin: one shared remote data source, built from the core service
 * and the network manager, feeds one shared repository.
 */
package com.calberio.repository.core.zones.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.zones.data.DefaultZonesRepository
import com.calberio.repository.core.zones.data.ZonesRemoteDataSource
import com.calberio.repository.core.zones.data.ZonesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val zonesModules: Module = module {

    single {
        ZonesRemoteDataSource(
            service = get<InstantCoreServiceV3>(),
            appNetworkManager = get<AppNetworkManager>()
        )
    }

    // Registered under the interface, so injecting ZonesRepository yields this
    // DefaultZonesRepository; its untyped get() calls resolve by parameter type.
    single<ZonesRepository> {
        DefaultZonesRepository(
            remote = get(),
            appNetworkManager = get()
        )
    }
}
